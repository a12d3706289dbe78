/*
 * Binds a list of photo paths to RecyclerView items, loads each one with Glide, and reports taps
 * to a SelectListner with the path and the item's current position.
 */
package com.dalladex.gridstyle.MultipleImageSelection.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalladex.gridstyle.R;

import java.util.ArrayList;

/**
 * The strip of chosen photos; tapping one hands it to the listener, which removes it.
 */
public class SelectedPhotoAdapter extends RecyclerView.Adapter<SelectedPhotoAdapter.Holder> {
    public interface SelectListner {
        void onFinished(String path, int pos);
    }

    private final Context context;
    /**
     * Held by reference, so the owner's removals show up once the owner notifies the adapter.
     */
    private final ArrayList<String> paths;
    private final SelectListner listener;

    public SelectedPhotoAdapter(Context context, ArrayList<String> paths, SelectListner listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.selected_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = paths.get(position);
        Glide.with(context).load(path).into(holder.imageView);
        // getAdapterPosition is read at tap time rather than at bind time, so the index stays
        // correct after earlier items are removed; it is -1 (NO_POSITION) while the item itself is
        // being removed.
        holder.itemView.setOnClickListener(v -> listener.onFinished(path, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.selected_photo);
        }
    }
}
