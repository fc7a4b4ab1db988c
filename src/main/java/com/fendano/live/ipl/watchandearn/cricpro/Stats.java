/*
 * Stats list built on Content_list. bind writes each child's text values and its image into
 * row_stats, by view id.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

/**
 * Lists the season's stats, users/(4)stats, one row per cap or record, ordered by key.
 */
public class Stats extends Content_list<model_stats> {

    public Stats() {
        super("(4)stats", model_stats.class, R.layout.row_stats);
    }

    @Override
    protected void bind(NewsViewHolder holder, model_stats stat) {
        // Each value goes into its own view unchanged: a child with pr 312 and prt runs shows 312
        // and runs separately.
        holder.setText(R.id.id_cap, stat.getCap());
        holder.setImage(R.id.id_tpi, stat.getTpi());
        holder.setText(R.id.id_tpn, stat.getTpn());
        holder.setText(R.id.id_tn, stat.getTn());
        holder.setText(R.id.id_pr, stat.getPr());
        holder.setText(R.id.id_prt, stat.getPrt());
    }
}
