/*
 * Builds the long-press menu for a DeletableListFragment. Its title comes from getItemTitle for
 * the pressed row, and it holds one item, with id 0 and order 0, labelled as a delete action.
 */
package com.lanbedor.mobsite.fragments;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

final class ContextMenuCreateListener implements View.OnCreateContextMenuListener {
   final DeletableListFragment fragment;

   ContextMenuCreateListener(DeletableListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
      // the list has a header row, so shift the position by one
      int position = -1 + ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
      menu.setHeaderTitle(this.fragment.getItemTitle(position));
      menu.add(0, 0, 0, "删除");
   }
}
