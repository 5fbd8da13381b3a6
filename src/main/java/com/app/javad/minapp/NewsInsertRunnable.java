/*
 * Runnable created by MainCardViewCallback that turns a JSON array of news objects into database
 * rows and in-memory NewsItem objects, then asks the callback's owner to show a single
 * notification for the whole batch.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores each news item from args[0] in tbl_news, marked unread with check_read_news '0', and in
 * newsList (the news screen's list), then notifies with the item count and a text preview.
 */
class NewsInsertRunnable implements Runnable {
    final Object[] args;
    final MainCardViewCallback owner;

    NewsInsertRunnable(MainCardViewCallback callback, Object[] values) {
        this.owner = callback;
        this.args = values;
    }

    @Override
    public void run() {
        // The cast sits outside both try blocks, so if args[0] is not a JSONArray, the
        // ClassCastException escapes this method instead of reaching the error toast.
        JSONArray newsArray = (JSONArray) this.args[0];
        Log.i("lkdjflkjdl", "salamsss" + newsArray.toString());

        try {
            try {
                // An empty array writes nothing and shows no notification.
                if (newsArray.length() > 0) {
                    String preview = "";
                    boolean firstItem = true;

                    for (int index = 0; index < newsArray.length(); ++index) {
                        NewsItem item = new NewsItem();
                        // Each object needs all four string keys. A missing key throws
                        // JSONException, which ends the loop: earlier items stay inserted and
                        // listed, and no notification is shown.
                        String news = newsArray.getJSONObject(index).getString("news");
                        String img = newsArray.getJSONObject(index).getString("img");
                        String date = newsArray.getJSONObject(index).getString("date");
                        String time = newsArray.getJSONObject(index).getString("time");
                        item.title = news;
                        item.image = img;
                        item.date = date;
                        item.time = time;
                        String sql = "INSERT INTO tbl_news(news,img,date,time,check_read_news) VALUES(?,?,?,?,'0')";
                        // Only the first item feeds the preview. Text over 200 characters is cut
                        // to its first 200 plus "...", so a 250-character text gives 203
                        // characters; shorter text is used whole.
                        if (firstItem) {
                            char[] chars = news.toCharArray();
                            if (chars.length > 200) {
                                for (int charIndex = 0; charIndex < 200; ++charIndex) {
                                    preview = preview + chars[charIndex];
                                }

                                preview = preview + "...";
                                firstItem = false;
                            } else {
                                preview = news;
                                firstItem = false;
                            }
                        }

                        // The row is inserted before the item is added to the list, so a database
                        // failure skips the list add for that item, and the outer catch shows the
                        // error toast.
                        G.database.execSQL(sql, new Object[]{news, img, date, time});
                        G.newsList.add(item);
                    }

                    // The count is the full array length, not only the previewed first item.
                    this.owner.owner.showNotification(newsArray.length(), preview);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(G.currentActivity, "error:", Toast.LENGTH_SHORT).show();
        }

    }
}
