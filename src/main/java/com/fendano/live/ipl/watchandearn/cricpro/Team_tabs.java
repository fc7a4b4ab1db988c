/*
 * Base activity for team pages. onCreate calls pages() once, and a FragmentPagerAdapter serves the
 * fragments from that array by position. Tab titles come from the class names. The tab strip is
 * linked to the pager only when there is more than one page.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A team's page: its fragments, each behind a tab named after the fragment ("csk_news" is
 * "news"). A team with one fragment shows it alone.
 */
public abstract class Team_tabs extends AppCompatActivity {

    protected abstract Fragment[] pages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);

        // Kept in a final local so the anonymous adapter can index it; the page count is fixed for
        // the activity's life.
        final Fragment[] pages = pages();
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String name = pages[position].getClass().getSimpleName();
                // indexOf gives -1 when the name has no underscore, so +1 gives 0 and the whole
                // name is shown. srh_video gives video.
                return name.substring(name.indexOf('_') + 1);
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        // With a single page the strip would show only one tab, so it is hidden and the pager
        // shows that page alone.
        if (pages.length > 1) {
            tabs.setupWithViewPager(pager);
        } else {
            tabs.setVisibility(View.GONE);
        }
    }
}
