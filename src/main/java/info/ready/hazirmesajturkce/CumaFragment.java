/*
 * Loads every row of the table named in the query into a map and shows one row at a time under a
 * fixed picture. onCreateView inflates the fragment_toy layout, fills myMap through DB_Query, and
 * then wires four buttons. Left, random and right pass the current index and the row count to
 * MoveFunctions and show the text stored under the index it returns. Send puts SendWindow, holding
 * that text, in place of this fragment.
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

public class CumaFragment extends Fragment {

    private AnnelerGunuFragment toy;
    private String TableName = "Toy";
    private String query;
    private DB_Query db_refer;
    /**
     * The query result replaces this map, so it stays empty when loading throws.
     */
    private HashMap<Integer, String> myMap = new HashMap<Integer, String>();
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    private Integer say = 0;
    /**
     * Starts at 1. As a field it keeps its value while this fragment waits on the back stack, so
     * the rebuilt view shows the last entry viewed.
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
        imageview.setImageResource(R.drawable.cuma);

        db_refer = new DB_Query();
        mf = new MoveFunctions();

        query = "select * from Cuma";

        try {
            // On IOException this assignment never runs and myMap stays empty; say then becomes 0
            // and myMap.get returns null for any index.
            myMap = db_refer.DB_SQL(query,getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }

        // Counted after the load so it matches what myMap actually holds, for example 0 after a
        // failed load.
        say = myMap.size();

        message.setText(myMap.get(index));

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MoveFunctions gets the position, the count and the application context, and
                // whatever it returns becomes the new position.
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
                                        // The text is read at click time, so SendWindow receives
                                        // the entry the arrows last brought up.
                                        Fragment sendw = new SendWindow(myMap.get(index));

                                        // GET FRAGMENT MANAGER AND FRAGMENT TRANSACTION
                                        fm = getActivity().getFragmentManager();
                                        // Because the transaction goes on the back stack, Back
                                        // returns here; onCreateView then runs again, which reruns
                                        // the query and recounts say.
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
