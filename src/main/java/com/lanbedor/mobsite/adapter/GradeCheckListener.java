/*
 * Keeps a grade checkbox's text colour and the adapter's checkedMap in step with its checked
 * state. When checked, the text turns white and the grade id is added; when unchecked, the text
 * turns dark grey and the id is removed. The position given at bind time selects the grade.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CompoundButton;

import com.lanbedor.mobsite.R;

final class GradeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GradeFilterAdapter adapter;
    final int position;

    GradeCheckListener(GradeFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if(isChecked){
            buttonView.setTextColor(adapter.context.getResources().getColor(R.color.white));
            adapter.checkedMap.put(adapter.grades.get(this.position).getGradeId(), true);
        }else{
            buttonView.setTextColor(adapter.context.getResources().getColor(R.color.dark_grey));
            adapter.checkedMap.remove(adapter.grades.get(this.position).getGradeId());
        }
        
        // The state already matches isChecked, so this call changes nothing and does not fire the
        // listener again.
        buttonView.setChecked(isChecked);
    }

}
