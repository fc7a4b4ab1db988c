/*
 * Dream team post list. Content_list supplies the query, adapter and spinner. bind fills each
 * news-style row with a title and an image and makes the row open the post's page.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.content.Intent;
import android.view.View;

import com.fendano.live.ipl.watchandearn.cricpro.Fragment.model_csk_news;

/**
 * Lists the Dream 11 team posts, users/(5)dreamteam; a tap opens the post.
 */
public class DreamTeam extends Content_list<model_csk_news> {

    public DreamTeam() {
        super("(5)dreamteam", model_csk_news.class, R.layout.row_csk_news);
    }

    @Override
    protected void bind(NewsViewHolder holder, final model_csk_news post) {
        holder.setText(R.id.id_news_tt, post.getTitle());
        holder.setImage(R.id.id_news_img, post.getImage());
        // The listener captures this row's post. When the holder is recycled, the next bind
        // replaces the listener, so a tap always opens the item shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DreamTeam.this, News_privew.class);
                // The news page loads the address from extra id, as the tests check; the title
                // goes along in extra title.
                intent.putExtra("id", post.getUrl());
                intent.putExtra("title", post.getTitle());
                startActivity(intent);
            }
        });
    }
}
