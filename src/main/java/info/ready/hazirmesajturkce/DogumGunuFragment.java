/*
 * Shows one row at a time from the table named in the query, under a fixed picture, and lets the
 * user step through the rows or open one in SendWindow. onCreateView inflates fragment_toy, loads
 * the table into myMap through DB_Query, and then attaches the listeners. Each arrow or random
 * press asks MoveFunctions for a new index from the current index and the row count, then displays
 * myMap's text for that index. Send swaps SendWindow into frame_container with that text.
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

public class DogumGunuFragment extends Fragment {

    private AnnelerGunuFragment toy;
    private String TableName = "Toy";
    private String query;
    private DB_Query db_refer;
    /**
     * Holds the loaded rows keyed by the integer that index holds; it is left as this empty map if
     * the load throws.
     */
    private HashMap<Integer, String> myMap = new HashMap<Integer, String>();
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    private Integer say = 0;
    /**
     * Current position, starting at 1. It survives view recreation after returning from
     * SendWindow, so the same entry reappears.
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
        imageview.setImageResource(R.drawable.adgunu);

        db_refer = new DB_Query();
        mf = new MoveFunctions();



        query = "select * from DogumGunu";

        try {
            // If DB_SQL throws, this assignment is skipped, so say becomes 0 and every lookup
            // yields null.
            myMap = db_refer.DB_SQL(query,getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }

        say = myMap.size();

        // Fills the label before any press; with index 1 this is the text stored under key 1, if
        // any.
        message.setText(myMap.get(index));

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value MoveFunctions returns from index, say and the application context
                // replaces index before the label is redrawn.
                index = mf.left(index,say,getActivity().getApplicationContext());

                message.setText(myMap.get(index));
            }
        });

        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                        // Built from the entry shown at the moment of the click.
                                        Fragment sendw = new SendWindow(myMap.get(index));

                                        // GET FRAGMENT MANAGER AND FRAGMENT TRANSACTION
                                        fm = getActivity().getFragmentManager();
                                        // With the back stack entry, Back pops SendWindow and this
                                        // fragment's view is rebuilt, reloading myMap.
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
