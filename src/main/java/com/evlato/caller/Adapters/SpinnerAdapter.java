/*
 * ArrayAdapter builds or recycles each row from the given layout, and fill then overwrites that
 * row's text with the model at the same position. Because both the closed spinner and its
 * drop-down go through fill, they always show the same text for a position.
 */
package com.evlato.caller.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlato.caller.SpinnerModel;

import java.util.ArrayList;

/**
 * Shows each SpinnerModel of the list, in list order, as its code and name in the row layout
 * (a TextView), both in the spinner and in its drop-down.
 */
public class SpinnerAdapter extends ArrayAdapter<SpinnerModel> {

    public SpinnerAdapter(Context context, int rowLayout, ArrayList<SpinnerModel> list, Resources resources) {
        super(context, rowLayout, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fill(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return fill(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The root of the row layout must itself be a TextView, or the cast fails. For code "+91" and
     * name "India", the row reads "+91  India", with two spaces between them.
     */
    private View fill(View row, int position) {
        SpinnerModel model = getItem(position);
        ((TextView) row).setText(model.getCode() + "  " + model.getName());
        return row;
    }
}
