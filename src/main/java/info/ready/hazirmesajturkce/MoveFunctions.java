/*
 * Steps a 1-based position through say entries, wrapping at both ends; every step first calls
 * AddCount on its AdmobAdd instance with the given context.
 */
package info.ready.hazirmesajturkce;

import android.content.Context;

/**
 * Index arithmetic for the 1-based message lists.
 */
public class MoveFunctions {
	
	AdmobAdd admob = new AdmobAdd();

	
	public Integer left(Integer index,Integer say, Context context) {
		admob.AddCount(context);
		if(index==1) {
						
			index=say;
			
		} 
		else {
			
			index=index-1;
		}
		
		return index;
	}
	
	
	public Integer random(Integer index,Integer say , Context context) {
		admob.AddCount(context);
		 // The result lies in 1..say whatever index is, e.g. say 5 gives (int)(r*5)+1, which is 1
		 // to 5.
		 int random = (int) (Math.random() * (say - 1 + 1)) + 1;
		 return random;
		
	}
	
	
	
	
	public Integer right(Integer index, Integer say, Context context) {
		admob.AddCount(context);
		if(index.equals(say)) {
		
			index=1;
		} else {
			
			index=index+1;
		}
		return index;
		
		
	}
	

}
