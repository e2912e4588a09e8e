package com.lanbedor.mobsite.third.pulltorefresh;

public class PullToRefreshListView {
}
