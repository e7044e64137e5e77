/*
 * Lists library licenses, each row showing the library's underlined name above its license text.
 * Rows are reused through the view holder kept in each row's tag, so the lookups and underlining
 * happen only when a row is first inflated. Every row is disabled, so none can be selected or
 * clicked.
 */
package com.ixralor.jirashot.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixralor.jirashot.R;
import com.ixralor.jirashot.licenses.LibraryLicense;

import java.util.List;

public class LicenseAdapter extends ArrayAdapter<LibraryLicense> {

    public LicenseAdapter(final Context context, final int rsId, final List<LibraryLicense> objects) {
        super(context, rsId, objects);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = convertView;
        LicenseViewHolder holder;

        if (v == null) {
            // Inflated with a null parent, so the layout_ attributes on the item's root view are
            // ignored.
            v = LayoutInflater.from(getContext()).inflate(R.layout.license_list_item, null);
            holder = new LicenseViewHolder();
            holder.nameView = (TextView) v.findViewById(R.id.txtName);
            holder.nameView.setPaintFlags(holder.nameView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.licenseView = (TextView) v.findViewById(R.id.txtLicense);
            v.setTag(holder);
        } else {
            holder = (LicenseViewHolder) v.getTag();
        }

        final LibraryLicense licensePackage = getItem(position);
        holder.nameView.setText(licensePackage.getName());
        holder.licenseView.setText(licensePackage.getLicenseText());

        return v;
    }

    @Override
    public boolean isEnabled(final int position) {
        return false;
    }
}
