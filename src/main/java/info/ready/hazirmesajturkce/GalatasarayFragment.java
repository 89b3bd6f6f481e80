/*
 * Lists the rows of the table named in the query one at a time beneath a fixed image and lets the
 * user move through them or forward one to SendWindow. onCreateView inflates fragment_toy and
 * loads the table into myMap via DB_Query. It then stores the row count in say and prints the text
 * under index. The three navigation handlers feed index and say to MoveFunctions and print the
 * text for whatever index comes back. The send handler replaces this fragment with SendWindow,
 * which is given that text.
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

public class GalatasarayFragment extends Fragment {

    private AnnelerGunuFragment toy;
    private String TableName = "Toy";
    private String query;
    private DB_Query db_refer;
    /**
     * Filled from the query result; it remains the empty map created here when the load throws.
     */
    private HashMap<Integer, String> myMap = new HashMap<Integer, String>();
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    /**
     * Number of loaded rows, recomputed on every view creation and passed to MoveFunctions.
     */
    private Integer say = 0;
    /**
     * Starts at 1. Because the fragment instance outlives its view on the back stack, returning
     * from SendWindow shows the entry last viewed.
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
        imageview.setImageResource(R.drawable.galatasaray);

        db_refer = new DB_Query();
        mf = new MoveFunctions();

        query = "select * from Galatasaray";

        try {
            // When DB_SQL throws, myMap is not replaced, so say is 0 and lookups return null.
            myMap = db_refer.DB_SQL(query,getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }

        say = myMap.size();

        // Initial text is the entry stored under key 1, or null if there is none.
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
                // The index MoveFunctions returns replaces the current one, and the label is
                // redrawn from it.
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
                                        // Uses the entry on screen at the moment of the tap.
                                        Fragment sendw = new SendWindow(myMap.get(index));

                                        // GET FRAGMENT MANAGER AND FRAGMENT TRANSACTION
                                        fm = getActivity().getFragmentManager();
                                        // Thanks to the back stack entry, Back removes SendWindow
                                        // and rebuilds this view, running the query again.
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
