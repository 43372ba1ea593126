/*
 * Lists CheckedLocation records, showing for each one the address found for its latitude and
 * longitude, the raw coordinates and the creation time. updateList copies the given items into a
 * list the adapter owns and then redraws. LocationViewHolder is an inner class, so its bind can
 * call the adapter's getAddressFromLatLng, which asks the platform Geocoder for a single match
 * using the adapter's Context. That lookup runs on every bind of a row, including rebinding a
 * recycled one.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LocationBinding;
import app.model2.CheckedLocation;

import com.google.android.gms.maps.model.LatLng;
import com.sgo.starterkit.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {
    @NotNull
    private ArrayList<CheckedLocation> locations;
    @NotNull
    private final Context context;

    public LocationAdapter(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        locations = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(@NotNull LocationAdapter.LocationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CheckedLocation location = locations.get(position);
        Intrinsics.checkNotNullExpressionValue(location, "list[position]");
        holder.bind(location);
    }

    @NotNull
    @Override
    public LocationAdapter.LocationViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checked_location, parent,false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…d_location, parent,false)");
        return new LocationViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateList(@NotNull List<CheckedLocation> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        locations.clear();
        locations.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Non-static so bind can reach the adapter's Context through getAddressFromLatLng.
     */
    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final LocationBinding binding;
        @NotNull
        private final TextView locationText;
        @NotNull
        private final TextView coordinateText;
        @NotNull
        private final TextView timeText;

        public LocationViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            binding = LocationBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
            locationText = binding.locationText;
            Intrinsics.checkNotNullExpressionValue(locationText, "binding.tvLocation");
            coordinateText = binding.coordinateText;
            Intrinsics.checkNotNullExpressionValue(coordinateText, "binding.tvCoordinate");
            timeText = binding.timeText;
            Intrinsics.checkNotNullExpressionValue(timeText, "binding.tvTime");
        }

        public final void bind(@NotNull CheckedLocation menu) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            // Coordinates are stored as strings. A value that is not a number makes parseDouble
            // throw NumberFormatException out of bind.
            LatLng latlong=new LatLng(Double.parseDouble(menu.getCheckedLatitude()),Double.parseDouble(menu.getCheckedLongitude()));
            // When no address is found setText receives null, and the TextView shows empty text.
            locationText.setText(getAddressFromLatLng(latlong));
            coordinateText.setText(menu.getCheckedLatitude() + ", " + menu.getCheckedLongitude());
            timeText.setText(menu.getCreatedAt());
        }

    }

    /**
     * Returns the first match's address lines joined with ", ". No result, a service error or
     * invalid coordinates leave addressText null, and null is returned.
     */
    private String getAddressFromLatLng(LatLng latLng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String errorMessage = "";
        List<Address> addresses = new ArrayList<>();

        try {
            // Asks for at most one result. Either exception below leaves addresses as the empty
            // list created above.
            addresses = geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1);
        } catch (IOException e) {
            Log.e("ContentValues", "Service not Available", e);
            errorMessage = "Service not Available";
        } catch (IllegalArgumentException e) {
            Log.e("ContentValues", "Invalid Lat Long Used. Latitude = " + latLng + ".latitude , Longitude =  " +
                    latLng + ".longitude", e);
            errorMessage = "Invalid Lat Long Used";
        }

        String addressText;
        if (addresses.isEmpty()) {

            // The not-found log is written only when no exception has already explained the empty
            // result.
            if (errorMessage.isEmpty()) {
                Log.e("ContentValues", "Not Address Found");
            }
            addressText = null;

        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();

            // Fetch the address lines using getAddressLine
            for (int i : new IntRange(0, address.getMaxAddressLineIndex())) {
                addressFragments.add(address.getAddressLine(i));
            }
            // For example, lines "A" and "B" join to "A, B".
            addressText = TextUtils.join(", ", addressFragments);
        }

        // Null when no address was found.
        return  addressText;
    }

}
