/*
 * Binds a caller-owned list of CardModel rows to card_item views, showing a masked number, a
 * background tinted from the stored color string and a network icon picked from the system code. A
 * long press opens a question dialog through Util. A positive answer deletes the card from CardsDB
 * by its mid and then calls loadCards on the MainActivity instance.
 */
package com.solbeno.walletapp.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.walletapp.Activities.MainActivity;
import com.solbeno.walletapp.Databases.CardsDB;
import com.solbeno.walletapp.Interfaces.OnAnswerListener;
import com.solbeno.walletapp.Models.CardModel;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.Util;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CHolder> {

    Context context;

    List<CardModel> cardList;

    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it.
     */
    public CardsAdapter(List<CardModel> cards, Context context){
        this.cardList = cards;
        this.context = context;
    }

    @NonNull
    @Override
    public CHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params apply.
        return new CHolder(LayoutInflater.from(context).inflate(R.layout.card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CHolder holder, int position) {
        CardModel model = cardList.get(position);

        // Shows only the first and last groups. The indexes assume a number with separators, e.g.
        // "1234 5678 9012 3456" gives chars 0–3 "1234" and from 15 "3456", and the 15-digit
        // "3714 4963 5398 431" gives "3714" and "431". A shorter number throws
        // StringIndexOutOfBoundsException.
        String number = String.format(context.getString(R.string.card_hided_format), model.getNumber().substring(0, 4), model.getNumber().substring(15));

        holder.owner.setText(model.getOwner());
        holder.number.setText(number);
        holder.date.setText(model.getDate());
        holder.nick.setText(String.format(context.getString(R.string.card_nick_format), model.getNick()));
        // parseColor accepts forms such as "#E02727" or "#FF131313" and throws
        // IllegalArgumentException on anything else, so the stored theme must be in one of those
        // forms.
        holder.image.setBackgroundColor(Color.parseColor(model.getColor()));

        // Card network ids: 4 Visa, 6 Discover, 37 Amex, 5 Mastercard
        switch (model.getSystem()) {
            case 4:
                holder.system.setImageResource(R.drawable.ic_visa_fa_24);
                break;
            case 6:
                holder.system.setImageResource(R.drawable.ic_discover_fa_24);
                break;
            case 37:
                holder.system.setImageResource(R.drawable.ic_amex_fa_24);
                break;
            case 5:
                holder.system.setImageResource(R.drawable.ic_mastercard_fa_24);
                break;
            default:
                // Resource id 0 clears the icon, so for an unknown code a recycled row does not
                // keep the previous card's logo.
                holder.system.setImageResource(0);
                break;
        }

        holder.itemView.setOnLongClickListener(view -> {
            // The dialog is shown before the answer listener is registered on Util; the delete
            // runs only from onPositive.
            Util.askQuestion(context, context.getString(R.string.ticket_delete), context.getString(R.string.ticket_delete_info), "", "", "", null).show();
            Util.setOnAnswerListener(new OnAnswerListener() {
                @Override
                public void onPositive() {
                    // model is captured at bind time, so the card deleted is the one pressed even
                    // if positions shift before the answer. A fresh helper is opened and closed
                    // for this one delete.
                    CardsDB cardsDB = new CardsDB(context);
                    cardsDB.deleteCard(model.getMid());
                    cardsDB.close();
                    MainActivity.GetInstance().loadCards();
                }

                @Override
                public void onNegative() {}

                @Override
                public void onOther() {}
            });
            // Returning false leaves the long press unconsumed.
            return false;
        });

    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    public static class CHolder extends RecyclerView.ViewHolder{

        TextView owner, number, date, nick;
        RelativeLayout image;
        ImageView system;

        /**
         * Views are looked up once per holder so each bind only sets values.
         */
        public CHolder(@NonNull View itemView) {
            super(itemView);
            owner = itemView.findViewById(R.id.cOwner);
            number = itemView.findViewById(R.id.cNumber);
            date = itemView.findViewById(R.id.cDate);
            nick = itemView.findViewById(R.id.cNick);
            image = itemView.findViewById(R.id.cBG);
            system = itemView.findViewById(R.id.cCardSystem);
        }
    }
}
