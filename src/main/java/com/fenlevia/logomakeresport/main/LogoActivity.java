/*
 * Lets the user pick a logo image from named categories and returns its URL as the activity
 * result. Parallel arrays of category names and image counts arrive as extras. The names fill a
 * searchable ListView, and the chosen category fills a three-column image grid. Picking a name
 * from the filtered list, or submitting an exact name, rebuilds the grid and a horizontal tab
 * strip scrolled to that category. Tapping an image sets the result to its URL and position and
 * finishes. onDataPass sets a different result without finishing.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.AdsLib.AdsHelper;
import com.fenlevia.logomakeresport.AppTabs.LogoTab;
import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.adapter.CatAdapter;
import com.fenlevia.logomakeresport.adapter.RecyclerItemClickListener;
import com.fenlevia.logomakeresport.adapter.TabItemsAdapter;
import com.fenlevia.logomakeresport.constant_value;
import com.fenlevia.logomakeresport.utility.AppConstants;

import java.util.ArrayList;

public class LogoActivity extends AppCompatActivity implements LogoTab.OnFragmentInteractionListener,OnDataPassListener {
    RecyclerView mRecyclerView;
    CardView hintBox;
    ArrayList<String> list;
    ArrayAdapter<String> adapter;
    /**
     * Parallel to categoryNameList: entry i is the image count for category i.
     */
    int[] categoryLengthList;
    String[] categoryNameList;
    ListView listView;
    ArrayList<String> listIcons;
    RecyclerView recyclerView;
    SearchView searchView;
    String adpCtName;
    int adpLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);

        new AdsHelper(this).showUnityBanner(constant_value.bnr_fb);


        searchView=findViewById(R.id.searchView);
        listView = findViewById(R.id.listView);
        hintBox=findViewById(R.id.hint_box);
        recyclerView=findViewById(R.id.recyclerView);
        list = new ArrayList<String>();
        listIcons=new ArrayList<String>();

        // Without extras both arrays stay null, and addTabs then fails.
        Bundle b=getIntent().getExtras();
        if(b!=null){
            categoryNameList=b.getStringArray(AppConstants.CATEGORY_NAMES);
            categoryLengthList=b.getIntArray(AppConstants.CATEGORY_LENGTHS);
        }

        addTabs();
    }

    @Override
    public void onDataPass(int position,int length) {
        Intent resultIntent = new Intent();
        // Both values are sent as strings. A later setResult, such as an image tap, replaces this
        // result.
        resultIntent.putExtra("Cat",position+"");
        resultIntent.putExtra("Value",length+"");
        setResult(RESULT_OK,resultIntent);
    }



    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    private void addTabs() {

        // list is built in the same order as categoryNameList, so an index in list maps straight
        // back to both arrays.
        for(String s:categoryNameList){
            list.add(s);
            listIcons.add("http://assets.example/esport_logomaker2/icon/"+s+".webp");
        }

        // The first category is shown on entry, so at least one category is required.
        settingAdapter(categoryNameList[0],categoryLengthList[0]);
        settingSearchView();


    }

    private void settingAdapter(String pathCategory, int length) {
        adpCtName=pathCategory;
        adpLength=length;
        String[] categoryPathList = new String[length];
        // image numbers run from length down to 1
        for (int i = 0, k = length; i < length; i++, k--) {

            categoryPathList[i] = "http://assets.example/esport_logomaker2/" + pathCategory + "/" + pathCategory + k + ".webp";
        }

        // recycleView, the image grid, is a different view from recyclerView, the tab strip.
        mRecyclerView = findViewById(R.id.recycleView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        CatAdapter catAdapter = new CatAdapter(categoryPathList, this, true);

        mRecyclerView.setAdapter(catAdapter);
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    // The click handler reads adpCtName and adpLength when tapped, so it uses
                    // whichever category settingAdapter set last.
                    @Override public void onItemClick(View view, int position) {
                        // This reverses the descending order. With length 3, position 0 gives
                        // image 3 and position 2 gives image 1.
                        int pos=adpLength-position;
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("Cat","http://assets.example/esport_logomaker2/"+adpCtName + "/" + adpCtName + pos + ".webp");
                        resultIntent.putExtra("POSITION",position);
                        setResult(RESULT_OK,resultIntent);
                        finish();
                    }
                })
        );
    }

    private void settingSearchView() {

        // Adapter over list itself. The search filter changes only which rows are shown.
        adapter=new ArrayAdapter<String>(this,R.layout.hind_list_text, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Filtered row positions no longer match indices in list, so the name is read from
                // the row and matched to recover the index.
                String text = ((TextView) view).getText().toString();
                Toast.makeText(LogoActivity.this, text, Toast.LENGTH_SHORT).show();
                for(int i=0;i<list.size();i++){
                    if(list.get(i).equals(text)){
                        settingAdapter(categoryNameList[i], categoryLengthList[i]);
                        hintBox.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(
                                LogoActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        layoutManager.scrollToPosition(i);
                        recyclerView.setLayoutManager(layoutManager);
                        // The tab strip gets the icon URLs, the names and the selected index i.
                        recyclerView.setAdapter(new TabItemsAdapter(LogoActivity.this, listIcons,list, i));
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                    }
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Needs an exact, case-sensitive match on a full category name.
                if (list.contains(query)) {
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).equals(query)){
                            settingAdapter(categoryNameList[i], categoryLengthList[i]);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(
                                    LogoActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            layoutManager.scrollToPosition(i);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(new TabItemsAdapter(LogoActivity.this, listIcons,list, i));
                            hintBox.setVisibility(View.GONE);
                            searchView.clearFocus();
                            searchView.onActionViewCollapsed();
                            Toast.makeText(LogoActivity.this, query, Toast.LENGTH_SHORT).show();
                        }
                    }


                } else {
                    Toast.makeText(getApplicationContext(), "No Match found", Toast.LENGTH_LONG).show();

                }
                // Returning false lets the SearchView keep its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                // The hint list is shown while the query is non-empty and hidden when it is
                // cleared.
                if(hintBox.getVisibility()==View.GONE && newText.length()>0){
                    hintBox.setVisibility(View.VISIBLE);
                }else if(newText.length()==0){
                    hintBox.setVisibility(View.GONE);
                }
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search box and leaves the screen only when the box is
        // already iconified.
        if(! searchView.isIconified()) {
            searchView.clearFocus();
            searchView.onActionViewCollapsed();
        } else {
            super.onBackPressed();
        }
    }
}
