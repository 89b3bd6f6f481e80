/*
 * Hosts one category's message screen at a time and switches between categories from the options
 * menu. onCreate loads the category titles, onCreateOptionsMenu turns each title into a menu item,
 * and a chosen item goes through showCategory, which swaps the fragment in frame_container and
 * sets the title. The categories array and the newCategoryFragment switch must list the categories
 * in the same order, because both are indexed by the same position.
 */
package info.ready.hazirmesajturkce;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Hosts the category screens in frame_container and lists the categories in the options menu;
 * a menu item's id is its position in the categories array.
 */
public class MainActivity extends Activity {

    private String[] categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        categories = getResources().getStringArray(R.array.categories);
        // On recreation the fragment manager restores the fragment that was showing, so calling
        // showCategory here would replace it and lose its state, such as an open send screen.
        if (savedInstanceState == null) {
            showCategory(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < categories.length; i++) {
            // Both the item id and the order are set to i, so onOptionsItemSelected can pass
            // getItemId straight to showCategory as a position.
            menu.add(Menu.NONE, i, i, categories[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showCategory(item.getItemId());
        return true;
    }

    private void showCategory(int position) {
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, newCategoryFragment(position))
                .commit();
        // Position must be below categories.length or this throws after the transaction has been
        // committed.
        setTitle(categories[position]);
    }

    private Fragment newCategoryFragment(int position) {
        // Any position past 22 falls to the default and shows YeniYilFragment, so entry 23, the
        // last one, needs no case of its own.
        switch (position) {
            case 0: return new AskFragment();
            case 1: return new AyrilikFragment();
            case 2: return new AnnelerGunuFragment();
            case 3: return new BabalarGunuFragment();
            case 4: return new BesiktasFragment();
            case 5: return new CumaFragment();
            case 6: return new DogumGunuFragment();
            case 7: return new FenerbahceFragment();
            case 8: return new GalatasarayFragment();
            case 9: return new GecmisOlsunFragment();
            case 10: return new IyiGecelerFragment();
            case 11: return new KadinlarGunuFragment();
            case 12: return new KadirFragment();
            case 13: return new KandilFragment();
            case 14: return new KomikFragment();
            case 15: return new KurbanFragment();
            case 16: return new KutlamaFragment();
            case 17: return new OgretmenFragment();
            case 18: return new OzlemFragment();
            case 19: return new OzluFragment();
            case 20: return new OzurFragment();
            case 21: return new RamazanBayrami();
            case 22: return new SevgililerGunu();
            default: return new YeniYilFragment();
        }
    }
}
