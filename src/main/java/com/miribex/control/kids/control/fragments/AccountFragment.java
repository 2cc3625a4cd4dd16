/*
 * Shows the account screen by handing its layout to BaseFragment, adding nothing else.
 */
package com.miribex.control.kids.control.fragments;

import base.BaseFragment;

import com.miribex.control.kids.control.R;

public final class AccountFragment extends BaseFragment {

    public AccountFragment() {
        super(R.layout.fragment_account_fragmeny);
    }
}
