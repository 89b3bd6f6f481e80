/*
 * Loads the RamazanBayrami table through DB_Query into an Integer-keyed map each time the view is
 * built, and shows one entry at a time in a text label, starting at key 1. The left, random and
 * right buttons pass the current key and the entry count to MoveFunctions and then show the entry
 * at the key it returns. The fields myMap, say and index are the state these listeners share. The
 * send button swaps in SendWindow with the shown text and records the swap on the back stack, so
 * returning lands back here.
 */
package info.ready.hazirmesajturkce;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import info.ready.hazirmesajturkce.DB.DB_Query;

import java.io.IOException;
import java.util.HashMap;

/**
 * Fragment that shows the stored messages of one category one at a time and lets the user browse and send them.
 */
public class RamazanBayrami extends Fragment {
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    private ImageButton send;
    private AnnelerGunuFragment toy;
    private ImageView imageview;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private DB_Query db_refer;
    private String TableName = "Toy";
    private String query;
    private TextView message;
    /**
     * Message texts keyed by Integer as DB_SQL returns them. If loading throws, this stays the
     * empty map, so lookups give null.
     */
    private HashMap<Integer,String>myMap = new HashMap<Integer,String>();
    private MoveFunctions mf;
    /**
     * Count of loaded entries. It is the bound handed to every MoveFunctions call and is refreshed
     * from myMap.size() on each view creation.
     */
    private Integer say = 0;
    /**
     * Key of the shown entry. It starts at 1, not 0, so the first message shown is the one stored
     * under key 1. As an instance field it keeps its value while the fragment sits on the back
     * stack.
     */
    private Integer index = 1;
    private PopupWindow popupWindow;

    public RamazanBayrami(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_toy, container, false);
        message = (TextView)rootView.findViewById(R.id.txtLabel);

        left = (ImageButton)rootView.findViewById(R.id.left);
        random = (ImageButton)rootView.findViewById(R.id.random);
        right = (ImageButton)rootView.findViewById(R.id.right);
        send = (ImageButton)rootView.findViewById(R.id.send1);
        imageview = (ImageView)rootView.findViewById(R.id.imgview);
        imageview.setImageResource(R.drawable.ramazan);

        db_refer = new DB_Query();
        mf = new MoveFunctions();
        query = "select * from RamazanBayrami";
        // Application context is passed, not the activity. On IOException the previous map is kept
        // and a long toast reports the failure.
        try {
            myMap = db_refer.DB_SQL(query, getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }
        // Set after the try so it also covers a failed load, where a fresh fragment gets 0.
        say = myMap.size();

        // On first creation this shows key 1. After returning from SendWindow it shows the key the
        // user last browsed to, because index is not reset here.
        message.setText(myMap.get(index));

        left.setOnClickListener (new View.OnClickListener(){
            public void onClick (View v){
                // MoveFunctions works out the new key from the current key and say; the listener
                // only stores and displays it.
                index = mf.left(index, say, getActivity().getApplicationContext());
                message.setText(myMap.get(index));
            }
        });

        random.setOnClickListener(new View.OnClickListener(){
            public void onClick (View v){
                index = mf.random(index, say, getActivity().getApplicationContext());
                message.setText(myMap.get(index));
            }
        });

        right.setOnClickListener(new View.OnClickListener(){
            public void onClick (View v){
                index = mf.right(index, say, getActivity().getApplicationContext());
                message.setText(myMap.get(index));
            }
        });

        send.setOnClickListener(new View.OnClickListener(){
            public void onClick (View v){
                Fragment sendw;
                // The text is taken at click time, and edits made in SendWindow never write back
                // into myMap.
                sendw = new SendWindow(myMap.get(index));
                fm =  getActivity().getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, sendw);
                // With the replace on the back stack, SendWindow's popBackStack or the back key
                // brings this fragment back and reruns onCreateView.
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        return rootView;
    }
}
