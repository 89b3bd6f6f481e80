/*
 * Pulls every row of the KadirGece table into a map from integer keys to message text and displays
 * one entry at a time in the fragment_toy layout, under the kadir image. The left, random and
 * right buttons each send the current index and the row count to MoveFunctions and display the key
 * it returns, so all listeners read and write the same index and say fields. The send button opens
 * a SendWindow carrying the displayed text in frame_container and records the switch on the back
 * stack.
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

public class KadirFragment extends Fragment {

    // Table Name
    private String TableName = "Toy";

    // Database Reference
    private DB_Query db_refer;
    /**
     * Starts empty, so if loading throws, say becomes 0 instead of the size() call failing on
     * null.
     */
    private HashMap<Integer, String> myMap = new HashMap<Integer, String>();

    private String query;
    private Integer say = 0;
    /**
     * The first lookup uses key 1 directly; a table keyed from 0 would open on its second row.
     */
    private Integer index = 1;
    private MoveFunctions mf;
    private TextView message;
    private AnnelerGunuFragment toy;
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    private ImageButton send;
    private PopupWindow popupWindow;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private ImageView imageview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_toy, container, false);

        // Findviews
        message = (TextView)rootView.findViewById(R.id.txtLabel);
        left = (ImageButton)rootView.findViewById(R.id.left);
        random = (ImageButton)rootView.findViewById(R.id.random);
        right = (ImageButton)rootView.findViewById(R.id.right);
        send = (ImageButton)rootView.findViewById(R.id.send1);
        imageview = (ImageView)rootView.findViewById(R.id.imgview);
        imageview.setImageResource(R.drawable.kadir);

        // Database Connection
        db_refer = new DB_Query();
        //Moving Class
        mf = new MoveFunctions();

        // Database Query
        query = "select * from KadirGece";
        try {
            // DB_SQL hands back a complete map, so the table is fully read before this method
            // returns its view.
            myMap = db_refer.DB_SQL(query, getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            // Setup does not stop here: the listeners are still attached and work over the map
            // left from before the failure.
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }
        // For a table of 12 rows say is 12; it stays fixed for the life of this view, whatever the
        // buttons do.
        say = myMap.size();
        // A missing key gives null from HashMap.get, which is what appears after an empty or
        // failed load.
        message.setText(myMap.get(index));
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = mf.left(index, say, getActivity().getApplicationContext());
                message.setText(myMap.get(index));
            }
        });

        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The random pick is given the current index as well as the count, and its return
                // overwrites the shared index.
                index = mf.random(index, say, getActivity().getApplicationContext());
                message.setText(myMap.get(index));
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving right updates the same index the left, random and send listeners use, so
                // they all stay in step.
                index = mf.right(index, say, getActivity().getApplicationContext());
                message.setText(myMap.get(index));
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the message at click time, so SendWindow receives exactly the text on
                // screen.
                Fragment sendw = new SendWindow(myMap.get(index));
                fm = getActivity().getFragmentManager();
                ft =  fm.beginTransaction();
                ft.replace(R.id.frame_container, sendw);
                // With the back stack entry, the back button returns here; the fragment keeps its
                // index while onCreateView rebuilds the view and reloads the rows.
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        return rootView;
    }

}
