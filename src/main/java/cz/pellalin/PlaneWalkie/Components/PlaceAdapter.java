/*
 * Shows places as rows of name and frequency and passes taps and long presses on a row to optional
 * listeners, together with the place at that row. The adapter keeps its own copy of the list.
 * setPlaces swaps in a new copy and lets DiffUtil compare old and new items by equals, so only
 * differing rows are animated and rebound. Each view holder reads the current list when the event
 * happens, so a row tapped after an update reports the place now at that position.
 */
package cz.pellalin.PlaneWalkie.Components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {

    private List<Place> places;
    private PlaceClickListener clickListener;
    private PlaceLongClickListener longClickListener;

    public PlaceAdapter(List<Place> places) {
        // Copies the list so later changes to the caller's list do not reach the adapter without a
        // setPlaces call, which would leave RecyclerView's item count out of step.
        this.places = new ArrayList<>(places);
        this.clickListener = null;
    }

    public void setClickListener(PlaceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(PlaceLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setPlaces(List<Place> newPlaces) {
        var oldPlaces = this.places;
        // The new list must be in place before dispatchUpdatesTo, because the updates it sends
        // make RecyclerView call getItemCount and onBindViewHolder against it.
        this.places = new ArrayList<>(newPlaces);
        // Compares against the caller's list rather than the copy; both hold the same items at
        // this point.
        final var result = new PlaceDiffUtilCallback(oldPlaces, newPlaces);
        DiffUtil.calculateDiff(result).dispatchUpdatesTo(this);
    }
    
    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        var itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.adapter_place, viewGroup, false);

        return new PlaceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder viewHolder, int position) {
        var place = places.get(position);
        viewHolder.viewName.setText(place.getName());
        viewHolder.viewFreq.setText(place.getFrequency());
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    protected class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        protected TextView viewName;
        protected TextView viewFreq;

        /**
         * Views are looked up once per holder and reused across binds. The holder itself is the
         * click target, so binding never has to attach listeners.
         */
        public PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            viewName = itemView.findViewById(R.id.name);
            viewFreq = itemView.findViewById(R.id.frequency);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the place at the holder's current adapter position, which can differ from the
            // position it was bound at, and is NO_POSITION while the row is being removed.
            if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) clickListener.onPlaceClick(view, places.get(getAdapterPosition()));
        }

        @Override
        public boolean onLongClick(View view) {
            // Always returns true, consuming the long press even with no listener set, so a long
            // press does not also fire onClick.
            if(longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) longClickListener.onPlaceLongClick(view, places.get(getAdapterPosition()));
            return true;
        }
    }

    public interface PlaceClickListener {
        void onPlaceClick(View view, Place clickedPlace);
    }

    interface PlaceLongClickListener {
        void onPlaceLongClick(View view, Place clickedPlace);
    }

    private static class PlaceDiffUtilCallback extends DiffUtil.Callback {

        private final List<Place> oldList;
        private final List<Place> newList;

        private PlaceDiffUtilCallback(List<Place> oldList, List<Place> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity uses the same equals test as content. A place that no longer equals its old
            // version therefore counts as one removal plus one insertion, never as a row changed
            // in place.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // DiffUtil asks this only for pairs that areItemsTheSame already found equal, so with
            // the same test it returns true for them.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
