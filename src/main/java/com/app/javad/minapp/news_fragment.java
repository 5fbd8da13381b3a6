/*
 * Shows G.newsList in a vertical RecyclerView. Android calls onAttach, then onCreate, then
 * onCreateView, so an adapter exists before loadNews fills newsItems and replaces it.
 * setupRecycler then attaches that last adapter. The list is filled from G.newsList only in
 * onCreate, and the view scrolls to G.newsScrollPosition when it has items.
 */
package com.app.javad.minapp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class news_fragment extends android.support.v4.app.Fragment {

    RecyclerView newsRecyclerView;
    RecyclerView.Adapter newsAdapter;
    /**
     * Backing list passed to each NewsAdapter made here; loadNews appends to it rather than
     * replacing it.
     */
    List<ItemInfo> newsItems = new ArrayList<ItemInfo>();

    //------------------------------------------------------------------- override-----------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_news_fragment, container, false);
        initViews(v);
        // Relies on newsAdapter being set by onAttach or loadNews, both of which run before
        // onCreateView.
        if (newsAdapter.getItemCount() > 0) {
            // scroll to the saved position
            newsRecyclerView.scrollToPosition(G.newsScrollPosition);
        }
        return v;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        newsAdapter = new NewsAdapter(newsItems);
    }

    public void initViews(View v) {
        newsRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        setupRecycler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadNews();
    }

    //----------------------------------------------------------------------methode---------------------------------------------------
    public void loadNews() {

        // Copies the title, image, date and time of each G.newsList entry into an ItemInfo through
        // its builder.
        for (int i = 0; i < G.newsList.size(); i++) {
            String title = G.newsList.get(i).title;
            String image = G.newsList.get(i).image;
            String date = G.newsList.get(i).date;
            String time = G.newsList.get(i).time;

            ItemInfo.Builder builder = new ItemInfo.Builder();
            builder.setValues(title, image, date, time);
            newsItems.add(builder.build());
        }

        // The new adapter wraps the same newsItems list and replaces the one from onAttach before
        // any view exists.
        newsAdapter = new NewsAdapter(newsItems);
        newsAdapter.notifyItemInserted(newsAdapter.getItemCount() - 1);
    }

    //----------------------------------------------------------------------methode---------------------------------------------------
    void setupRecycler() {
        // getActivity() is non-null here because this runs from onCreateView, after the fragment
        // is attached.
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRecyclerView.setAdapter(newsAdapter);
    }
}
