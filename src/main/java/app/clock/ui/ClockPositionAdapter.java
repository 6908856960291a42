/*
 * Feeds the three clock alignment labels to a drop-down chooser. The array from
 * ClockPosition.getLabels() backs the adapter, so there are three rows. Each drop-down row is
 * inflated when no view is offered for reuse and then gets the label at its position. The closed
 * view is the plain chooser item layout, returned without any text set.
 */
package app.clock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melretor.car_wallpapers_lamborghini.R;

public class ClockPositionAdapter extends ArrayAdapter<String> {

    public Context context;

    public ClockPositionAdapter(Context mContext) {
        super(mContext, R.layout.clock_position_chooser_item, ClockPosition.getLabels());

        // set the view for the Drop down list
        setDropDownViewResource(R.layout.clock_position_chooser_drop_down_item);
        this.context = mContext;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.clock_position_chooser_drop_down_item, null);
        }

        // A reused view is taken as is, so it has to be a drop-down item row that holds this text
        // view.
        TextView nameText = convertView.findViewById(R.id.positionChooserDropDawnItemNameText);

        String entry = ClockPosition.getLabels()[position];

        nameText.setText(entry);
        return convertView;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.clock_position_chooser_item, null);
        }

        return convertView;
    }
}
