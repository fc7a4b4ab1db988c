/*
 * Point table list built on Content_list. bind copies each team's values into the row_pointtable
 * views by id and loads getTi into the image view with Picasso.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

/**
 * Lists the point table, users/(3)pointtable, one row per team, ordered by key.
 */
public class Point_tabel extends Content_list<model_pointtable> {

    public Point_tabel() {
        super("(3)pointtable", model_pointtable.class, R.layout.row_pointtable);
    }

    @Override
    protected void bind(NewsViewHolder holder, model_pointtable team) {
        // Values are shown exactly as stored, and nothing is computed. A team written with tmatch
        // 4, twin 3 and tpoint 6 shows 4, 3 and 6.
        holder.setText(R.id.id_no, team.getNo());
        holder.setImage(R.id.id_ti, team.getTi());
        holder.setText(R.id.id_tn, team.getTn());
        holder.setText(R.id.id_tmatch, team.getTmatch());
        holder.setText(R.id.id_twin, team.getTwin());
        holder.setText(R.id.id_tloss, team.getTloss());
        holder.setText(R.id.id_tdro, team.getTdro());
        holder.setText(R.id.id_tpoint, team.getTpoint());
    }
}
