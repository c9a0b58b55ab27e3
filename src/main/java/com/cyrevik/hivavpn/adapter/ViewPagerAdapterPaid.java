package com.cyrevik.hivavpn.adapter;

import androidx.fragment.app.FragmentManager;

/** The server screen's pages for a subscriber; they are set up as the free ones are. */
public class ViewPagerAdapterPaid extends ViewPagerAdapterFree {
    public ViewPagerAdapterPaid(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
