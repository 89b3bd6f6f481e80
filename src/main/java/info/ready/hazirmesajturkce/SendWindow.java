/*
 * Takes one message text through its arguments bundle and puts it in an editable field. The user
 * can then share the field's current text through a system app chooser, or pop the fragment back
 * stack to return to the screen that opened it.
 */
package info.ready.hazirmesajturkce;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Fragment that lets the user edit a message and share it through another app.
 */
public class SendWindow extends Fragment {
    private EditText messageText;
    private ImageButton share;
    private ImageButton delete;
    private AdmobAdd admob;
    private String message;

    public SendWindow(){
    }

    /**
     * The text goes into the arguments bundle rather than a field because the framework recreates
     * fragments with the empty constructor and restores only their arguments.
     */
    public SendWindow(String message){
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
       final View rootView = inflater.inflate(R.layout.sendwindow, container, false);

        messageText = (EditText)rootView.findViewById(R.id.editText);
        // Needs arguments set by the one-argument constructor. With the empty constructor alone,
        // getArguments() returns null.
        message = getArguments().getString("message");
        messageText.setText(message);
        share  = (ImageButton)rootView.findViewById(R.id.share);
        delete  = (ImageButton)rootView.findViewById(R.id.delete);

        /*****Button functions****/
        share.setOnClickListener(new View.OnClickListener(){
            public void onClick (View v){
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The field is read at click time, so the user's edits are what gets shared, not
                // the original argument.
                String shareBody = messageText.getText().toString();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Uygulamanı Seç"));
            }
        });

        delete.setOnClickListener (new View.OnClickListener(){
            public void onClick(View v){
                admob = new AdmobAdd(getActivity().getApplicationContext());
                FragmentManager fm =  getActivity().getFragmentManager();
                // Undoes the transaction that showed this fragment, which the category screens
                // place on the back stack.
                fm.popBackStack();
            }
        });

        return rootView;

    }
}
