/*
 * Presents the rows of the table named in the query one by one beneath a fixed image, with buttons
 * to move through them and to send the one on screen. onCreateView inflates fragment_toy, reads
 * the whole table into myMap via DB_Query, records its size in say, and then shows the entry under
 * index. The left, random and right handlers hand index and say to MoveFunctions and redraw the
 * label from the returned index. The send handler replaces this fragment with SendWindow carrying
 * the current text.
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

public class FenerbahceFragment extends Fragment {

    private AnnelerGunuFragment toy;
    private String TableName = "Toy";
    private String query;
    private DB_Query db_refer;
    /**
     * Replaced by the query result, so it is still empty when the load fails.
     */
    private HashMap<Integer, String> myMap = new HashMap<Integer, String>();
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    /**
     * Row count passed to every MoveFunctions call together with index.
     */
    private Integer say = 0;
    /**
     * Shared by all four handlers. It starts at 1 and keeps its value while SendWindow is on top,
     * so coming back shows the same entry.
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
        imageview.setImageResource(R.drawable.fenerbahce);

        db_refer = new DB_Query();
        mf = new MoveFunctions();

        query = "select * from Fenerbahce";

        try {
            // An IOException skips this assignment, giving say 0 and a null lookup for every
            // index.
            myMap = db_refer.DB_SQL(query,getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }

        say = myMap.size();

        // Shows the first text before any button press: the value under key 1.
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
                // MoveFunctions picks the new index from the current one and the count, and the
                // label follows it.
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
                                        // The current text is captured when the button is tapped,
                                        // after any navigation.
                                        Fragment sendw = new SendWindow(myMap.get(index));

                                        // GET FRAGMENT MANAGER AND FRAGMENT TRANSACTION
                                        fm = getActivity().getFragmentManager();
                                        // Adding to the back stack lets Back restore this
                                        // fragment, whose onCreateView then queries the table
                                        // again.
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
