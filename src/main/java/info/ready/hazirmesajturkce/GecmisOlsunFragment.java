/*
 * Shows the rows of the table named in the query one per screen under a fixed picture, with
 * controls to browse them and to send the visible one. onCreateView inflates fragment_toy and
 * fills myMap from DB_Query. It then sets say to the map size and displays the text under index.
 * Pressing left, random or right gives index and say to MoveFunctions and shows the text under the
 * index it returns. Pressing send replaces this fragment with SendWindow built from that text.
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

public class GecmisOlsunFragment extends Fragment {

    private AnnelerGunuFragment toy;
    private String TableName = "Toy";
    private String query;
    private DB_Query db_refer;
    /**
     * Stays the empty map created here if the load throws, because only a successful query
     * replaces it.
     */
    private HashMap<Integer, String> myMap = new HashMap<Integer, String>();
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    private Integer say = 0;
    /**
     * Position shared by the handlers, starting at 1. It persists across view rebuilds after Back,
     * so the last entry viewed is shown again.
     */
    private Integer index = 1;
    private TextView message;
    private MoveFunctions mf;
    private PopupWindow popupWindow;
    private ImageView imageview;

    // send
    private ImageButton send;
    private FragmentManager fm;
    private FragmentTransaction ft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_toy, container, false);

        message = (TextView) rootView.findViewById(R.id.txtLabel);

        left = (ImageButton) rootView.findViewById(R.id.left);
        random = (ImageButton) rootView.findViewById(R.id.random);
        right = (ImageButton) rootView.findViewById(R.id.right);

        send = (ImageButton) rootView.findViewById(R.id.send1);

        imageview = (ImageView) rootView.findViewById(R.id.imgview);
        imageview.setImageResource(R.drawable.gecmisolsun);

        db_refer = new DB_Query();
        mf = new MoveFunctions();

        query = "select * from GecmisOlsun";

        try {
            // An IOException leaves myMap empty, so say becomes 0 and every get returns null.
            myMap = db_refer.DB_SQL(query,getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }

        // Read after the load, so it matches the map actually in use.
        say = myMap.size();

        message.setText(myMap.get(index));

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = mf.left(index,say,getActivity().getApplicationContext());

                message.setText(myMap.get(index));
            }
        });

        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MoveFunctions receives the current index, the count and the application context,
                // and its result becomes index.
                index = mf.random(index,say,getActivity().getApplicationContext());

                message.setText(myMap.get(index));
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=mf.right(index,say,getActivity().getApplicationContext());

                message.setText(myMap.get(index));
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The text is taken when send is tapped, so it follows the
                                        // latest navigation.
                                        Fragment sendw = new SendWindow(myMap.get(index));

                                        // GET FRAGMENT MANAGER AND FRAGMENT TRANSACTION
                                        fm = getActivity().getFragmentManager();
                                        // With the back stack entry, Back pops SendWindow and
                                        // onCreateView runs again, reloading the rows.
                                        ft = fm.beginTransaction();
                                        // REPLACE 'frame_container' WITH NEW FRAGMENT
                                        ft.replace(R.id.frame_container, sendw);
                                        // ADD TRANSACTION TO BACK STACK
                                        ft.addToBackStack(null);
                                        // COMMIT TRANSACTION
                                        ft.commit();
                                    }

                                }
        );

        return rootView;

    }

}
