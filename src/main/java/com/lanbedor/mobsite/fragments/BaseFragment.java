package com.lanbedor.mobsite.fragments;

public abstract class BaseFragment extends BaseStatusFragment {
}
