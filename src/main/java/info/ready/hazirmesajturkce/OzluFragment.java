/*
 * Fetches all rows of the OzluSozler table through DB_Query.DB_SQL into an Integer-keyed map and
 * displays one at a time beneath a fixed image. The navigation buttons pass the current index and
 * count to MoveFunctions and show the entry at the key it returns. Send puts a SendWindow carrying
 * the shown text into frame_container. The index, say and myMap fields are the only state the
 * click listeners share.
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

public class OzluFragment extends Fragment {
 
	private ImageButton left, random, right,send;
	private TextView message;
	private ImageView imageview;	
	private String TableName="Toy";
	
	private DB_Query db_refer;
	private MoveFunctions mf;
	private String query;
	private AnnelerGunuFragment toy;
	/**
	 * Kept as an empty map before loading, so size() is 0 and get() returns null if DB_SQL fails.
	 */
	private HashMap<Integer, String> myMap = new HashMap<Integer, String>();
	private PopupWindow popupWindow;
	/**
	 * say holds the entry count and index the shown key, starting at 1; right at say wraps to 1
	 * and left at 1 wraps to say.
	 */
	private Integer say=0, index=1;
	
	private FragmentManager fm;
	private FragmentTransaction ft;
	
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View rootView = inflater.inflate(R.layout.fragment_toy, container, false);

		message =(TextView) rootView.findViewById(R.id.txtLabel);
		
		left = (ImageButton)rootView.findViewById(R.id.left);
		random = (ImageButton)rootView.findViewById(R.id.random);
		right = (ImageButton)rootView.findViewById(R.id.right);
		send = (ImageButton)rootView.findViewById(R.id.send1);
		imageview = (ImageView) rootView.findViewById(R.id.imgview);
		imageview.setImageResource(R.drawable.ozlu);
		db_refer = new DB_Query();
		mf = new MoveFunctions();
        
        //OzluSozler Table
        query = "select * from OzluSozler";        
        
        try {
        	
        	// If this throws, the map is not replaced, say becomes 0 and no entry is shown.
        	myMap = db_refer.DB_SQL(query, getActivity().getApplicationContext());
			
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), R.string.load_error, Toast.LENGTH_LONG).show();
		}
        
    	say = myMap.size();    			
		
		message.setText(myMap.get(index));
		
		left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The application context is passed through to AdmobAdd.AddCount, which
				// MoveFunctions calls before every step.
				index=mf.left(index, say, getActivity().getApplicationContext());
				message.setText(myMap.get(index));
			}
		});
		
		random.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				index =mf.random(index, say, getActivity().getApplicationContext());
				message.setText(myMap.get(index));
			}
		});
		
		
		right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				index =mf.right(index, say, getActivity().getApplicationContext());
				message.setText(myMap.get(index));
			}
		});
		
send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Reading the map at click time gives SendWindow the entry currently displayed.
				Fragment sendw = new SendWindow(myMap.get(index));
				
				fm = getActivity().getFragmentManager();
				ft = fm.beginTransaction();
				ft.replace(R.id.frame_container, sendw);
				// With the replace on the back stack, Back brings this fragment back with its
				// views rebuilt.
				ft.addToBackStack(null);
				ft.commit();
			}
		});
        
        return rootView;
    }
}
