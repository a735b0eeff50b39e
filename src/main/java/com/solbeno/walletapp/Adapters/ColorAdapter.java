/*
 * Shows a fixed palette of color swatches, each tinted with its hex string, and keeps at most one
 * swatch marked as selected. A tap toggles that swatch's selector and clears the previously tapped
 * one held in selected. It then passes the hex string to the listener set through
 * setOnColorSelectListener.
 */
package com.solbeno.walletapp.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.walletapp.Interfaces.OnColorSelectListener;
import com.solbeno.walletapp.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.CHolder>{

    Context context;

    OnColorSelectListener onColorSelectListener;

    String[] colorList;

    ImageView selected;

    public ColorAdapter(Context context){
        this.context = context;
        // getList must run here because getItemCount reads colorList.length and would throw on a
        // null array.
        getList();
    }

    private void getList() {
        // Color.parseColor accepts both the six-digit RGB and the eight-digit ARGB forms used
        // here; the array order is the display order.
        colorList = new String[]{"#FF131313", "#FF26E9", "#001AFF", "#E02727", "#F87700", "#690303", "#44B200", "#3F3CDD", "#232148", "#058438", "#99006E", "#6C0034"};
    }

    @NonNull
    @Override
    public CHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CHolder(LayoutInflater.from(context).inflate(R.layout.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CHolder holder, int position) {
        String color = colorList[position];

        // The swatch is tinted rather than given a new drawable, so the layout's own shape is
        // kept.
        holder.color.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));

        holder.itemView.setOnClickListener(view -> {
            // The last tapped selector is kept in selected so the earlier one can be cleared when
            // another swatch is tapped. Tapping the same swatch again toggles it.
            holder.selector.setSelected(!holder.selector.isSelected());
            if (selected != null && selected != holder.selector){
                selected.setSelected(false);
            }
            selected = holder.selector;

            // The listener is optional; with none set, taps still change the selection. The color
            // is reported on every tap, whether the swatch ends up selected or not.
            if (onColorSelectListener != null){
                onColorSelectListener.onSelect(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorList.length;
    }

    public void setOnColorSelectListener(OnColorSelectListener onColorSelectListener) {
        this.onColorSelectListener = onColorSelectListener;
    }

    public static class CHolder extends RecyclerView.ViewHolder{

        ImageView color, selector;

        public CHolder(@NonNull View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.cColor);
            selector = itemView.findViewById(R.id.cSelector);
        }
    }
}
