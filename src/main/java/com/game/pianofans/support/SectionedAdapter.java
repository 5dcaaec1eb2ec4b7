package com.game.pianofans.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over sections shown one after another; each section inflates its own row
 * layout through data binding and handles its rows' clicks.
 */
public class SectionedAdapter extends RecyclerView.Adapter<SectionedAdapter.Holder> {
    private final List<Section<?, ?>> sections = new ArrayList<>();

    public void addSection(Section<?, ?> section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section<?, ?> section : sections) count += section.items.size();
        return count;
    }

    // The view type is the index of the section that holds the position.
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = sections.get(i).items.size();
            if (position < size) return i;
            position -= size;
        }
        return -1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section<?, ?> section = sections.get(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                section.layout, parent, false);
        return new Holder(binding, section);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.section.bind(holder.binding, position - offsetOf(holder.section));
    }

    // Adapter position of the section's first row.
    private int offsetOf(Section<?, ?> section) {
        int offset = 0;
        for (Section<?, ?> s : sections) {
            if (s == section) break;
            offset += s.items.size();
        }
        return offset;
    }

    /**
     * One row; it hears clicks on the views its section registered.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ViewDataBinding binding;
        final Section<?, ?> section;

        Holder(ViewDataBinding binding, Section<?, ?> section) {
            super(binding.getRoot());
            this.binding = binding;
            this.section = section;
            for (int id : section.clickViewIds) {
                View view = binding.getRoot().findViewById(id);
                if (view != null) view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            section.click(view, binding, position - offsetOf(section));
        }
    }

    /**
     * A run of rows of one layout over a list of items.
     */
    public abstract static class Section<T, B extends ViewDataBinding> {
        final int layout;
        final List<T> items;
        final List<Integer> clickViewIds = new ArrayList<>();

        public Section(int layout, List<T> items) {
            this.layout = layout;
            this.items = items;
        }

        // Registers a view id of the row layout whose clicks reach onItemClick.
        public void addClickViewId(int id) {
            clickViewIds.add(id);
        }

        public List<T> getItems() {
            return items;
        }

        protected abstract void onBind(B binding, T item, int position);

        protected void onItemClick(View view, B binding, T item, int position) {
        }

        @SuppressWarnings("unchecked")
        void bind(ViewDataBinding binding, int position) {
            onBind((B) binding, items.get(position), position);
        }

        @SuppressWarnings("unchecked")
        void click(View view, ViewDataBinding binding, int position) {
            onItemClick(view, (B) binding, items.get(position), position);
        }
    }
}
