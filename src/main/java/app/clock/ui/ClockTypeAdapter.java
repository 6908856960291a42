/*
 * Feeds the five clock icon names to a drop-down chooser. Each drop-down row is inflated when no
 * view is offered for reuse and shows the drawable named by the entry at its position, looked up
 * by name in the app package when the row is bound; position 0 shows icon_1. The closed view is
 * the plain chooser item layout, returned with no image set.
 */
package app.clock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melretor.car_wallpapers_lamborghini.R;

public class ClockTypeAdapter extends ArrayAdapter<String> {

    public Context context;

    public ClockTypeAdapter(Context mContext) {
        super(mContext, R.layout.clock_type_chooser_item, ClockPosition.iconNames);

        // set the view for the Drop down list
        setDropDownViewResource(R.layout.clock_type_chooser_drop_down_item);
        this.context = mContext;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.clock_type_chooser_drop_down_item, null);
        }

        ImageView iconImage = convertView.findViewById(R.id.iconChooserDropDawnItemImage);

        String entry = ClockPosition.iconNames[position];

        // getIdentifier returns 0 when no drawable of that name exists, so every entry needs a
        // matching drawable.
        iconImage.setImageResource(this.context.getResources().getIdentifier(entry,"drawable", this.context.getPackageName()));
        return convertView;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.clock_type_chooser_item, null);
        }

        return convertView;
    }
}
