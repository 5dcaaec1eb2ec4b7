package com.game.pianofans.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.layout.ItemBinding;

import com.game.pianofans.b.SongInfo;
import com.pianotiles.gamemusicsoyluna.R;

import java.util.ArrayList;

/**
 * Player's result rows: each shows a track's title and uploader and reports its click by position.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {

    private final Context context;
    // The caller's list, refilled by its search task; rows read it directly.
    private final ArrayList<SongInfo> songs;
    private AdapterView.OnItemClickListener listener;

    public SongAdapter(Context context, ArrayList<SongInfo> songs) {
        this.context = context;
        this.songs = songs;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item, parent, false);
        return new SongHolder(binding);
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        SongInfo song = songs.get(position);
        holder.binding.title.setText(song.getTitle());
        holder.binding.artist.setText(song.getUsername());
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * One row; a click on it is handed to the adapter's listener with the row's position.
     */
    class SongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ItemBinding binding;

        SongHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // No AdapterView holds these rows, so the parent is null.
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onItemClick(null, view, position, position);
        }
    }
}
