/*
 * Browses the rows of the Ask table one message at a time, under the ask image. All rows are read
 * into myMap during onCreateView, and index, starting at 1, picks which entry the TextView shows.
 * The left, random and right buttons ask MoveFunctions for a new index from the current one and
 * the count say, then show that entry. Send moves the shown text to a SendWindow.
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

public class AskFragment extends Fragment {

    private String TableName = "Toy";
    private TextView message;
    private ImageButton left;
    private ImageButton random;
    private ImageButton right;
    private AnnelerGunuFragment toy;
    private ImageView imageview;
    private ImageButton send;
    private DB_Query db_refer;
    private String query;
    private MoveFunctions mf;
    /**
     * Filled once per view creation by DB_SQL. It stays the empty map if that call throws, giving
     * a count of 0.
     */
    private HashMap<Integer,String> myMap=new HashMap<Integer,String>();
    /**
     * Number of loaded entries, computed once after loading and passed to every MoveFunctions
     * call.
     */
    private Integer say=0;
    private Integer index=1;
    private PopupWindow popupWindow;
    private FragmentManager fm;
    private FragmentTransaction ft;

    public AskFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_toy, container, false);
        message=(TextView)rootView.findViewById(R.id.txtLabel);
        left=(ImageButton)rootView.findViewById(R.id.left);
        random=(ImageButton)rootView.findViewById(R.id.random);
        right=(ImageButton)rootView.findViewById(R.id.right);
        send=(ImageButton)rootView.findViewById(R.id.send1);
        imageview=(ImageView)rootView.findViewById(R.id.imgview);
        imageview.setImageResource(R.drawable.ask);

        db_refer=new DB_Query();
        mf=new MoveFunctions();

        query="select * from Ask";
        // A failed read is reported by toast rather than thrown, so the view still inflates. With
        // no data, get(1) returns null.
        try {
            myMap=db_refer.DB_SQL(query,getActivity().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
        }
        say=myMap.size();

            message.setText(myMap.get(index));


        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=mf.left(index,say,getActivity().getApplicationContext());
                message.setText(myMap.get(index));


            }
        });

        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Random receives the same inputs as left and right; only the method called
                // differs. The result replaces index before the lookup.
                index=mf.random(index,say,getActivity().getApplicationContext());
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
                // The text passed is the entry at the current index at click time. The transaction
                // swaps frame_container to SendWindow and is pushed on the back stack, so Back
                // restores this view.
                Fragment sendw=new SendWindow(myMap.get(index));
                fm=getActivity().getFragmentManager();
                ft=fm.beginTransaction();
                ft.replace(R.id.frame_container,sendw);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        return rootView;
    }
}
