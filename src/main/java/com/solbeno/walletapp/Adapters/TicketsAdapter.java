/*
 * Binds TicketModel rows to ticket_item views and, for tickets that carry a ticket id, draws a QR
 * code of that id that a tap shows or hides. Each bind sets every text field, regenerates the QR
 * bitmap through getQR and stores it on the model. A long press opens a question dialog through
 * Util. A positive answer deletes the ticket from TicketsDB by its mid and calls loadTickets on
 * the MainActivity instance.
 */
package com.solbeno.walletapp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.walletapp.Activities.MainActivity;
import com.solbeno.walletapp.Databases.TicketsDB;
import com.solbeno.walletapp.Interfaces.OnAnswerListener;
import com.solbeno.walletapp.Models.TicketModel;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.Util;
import com.google.zxing.WriterException;

import java.util.List;

public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.THolder> {

    Context context;
    List<TicketModel> ticketList;

    public TicketsAdapter(Context context, List<TicketModel> ticketModels){
        this.context = context;
        this.ticketList = ticketModels;
    }

    @Override
    public int getItemViewType(int position) {
        // The ticket's type is used as the view type, so RecyclerView only reuses a holder between
        // tickets of the same type, while onCreateViewHolder inflates the same layout for every
        // type.
        return ticketList.get(position).getType();
    }

    @NonNull
    @Override
    public THolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new THolder(LayoutInflater.from(context).inflate(R.layout.ticket_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull THolder holder, int position) {
        TicketModel ticket = ticketList.get(position);

        holder.code.setText(ticket.getCode());
        holder.queue.setText(ticket.getQueue());
        holder.from.setText(ticket.getFrom());
        holder.fromExt.setText(ticket.getFromExt());
        // A TextView runs a marquee only while it is selected, so this lets long place names
        // scroll if the layout sets marquee ellipsizing.
        holder.fromExt.setSelected(true);
        holder.to.setText(ticket.getTo());
        holder.toExt.setText(ticket.getToExt());
        holder.toExt.setSelected(true);
        holder.gate.setText(ticket.getGate());
        holder.departure.setText(ticket.getDeparts());
        holder.seat.setText(ticket.getSeat());

        // Both a null and an empty ticket id count as having no QR and take the else branch.
        if (ticket.getTicketId() != null && !ticket.getTicketId().isEmpty()){
            // The QR is rebuilt on every bind, including when a row scrolls back into view, and
            // may be null if encoding failed.
            ticket.setBitmap(getQR(ticket));

            holder.qr.setImageBitmap(ticket.getBitmap());

            holder.itemView.setOnClickListener(view -> {
                // The tap switches between VISIBLE and GONE; GONE also frees the space the QR
                // took.
                if (holder.qrLay.getVisibility() == View.VISIBLE){
                    holder.qrLay.setVisibility(View.GONE);
                }else {
                    holder.qrLay.setVisibility(View.VISIBLE);
                }
            });
        }else {
            // A recycled row drops the QR and tap handler of the ticket it showed before.
            holder.qr.setImageBitmap(null);
            holder.qrLay.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }

        holder.itemView.setOnLongClickListener(view -> {
            Util.askQuestion(context, context.getString(R.string.ticket_delete), context.getString(R.string.ticket_delete_info), "", "", "", null).show();
            Util.setOnAnswerListener(new OnAnswerListener() {
                @Override
                public void onPositive() {
                    // ticket is captured at bind time, so the deleted row is the one pressed even
                    // if positions change before the answer.
                    TicketsDB ticketsDB = new TicketsDB(context);
                    ticketsDB.deleteTicket(ticket.getMid());
                    ticketsDB.close();
                    MainActivity.GetInstance().loadTickets();
                }

                @Override
                public void onNegative() {}

                @Override
                public void onOther() {}
            });
            return false;
        });

    }

    /**
     * Builds a square QR whose side is three quarters of the smaller display dimension. For
     * example, on a 1080×2340 display the smaller side is 1080, and 1080*3/4 gives a side of 810
     * pixels.
     */
    private Bitmap getQR(TicketModel ticket) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = Math.min(width, height);
        smallerDimension = smallerDimension * 3 / 4;
        Bitmap bitmap = null;
        QRGEncoder qrgEncoder = new QRGEncoder(ticket.getTicketId(), null, "TEXT_TYPE", smallerDimension);
        try {
            bitmap = qrgEncoder.encodeAsBitmap();
        } catch (WriterException e) {
            Log.e("TicketAdapter", e.toString());
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    public static class THolder extends RecyclerView.ViewHolder{

        TextView code, departure, from, fromExt, to, toExt, gate, queue, seat;

        LinearLayout qrLay;

        ImageView qr;

        public THolder(@NonNull View itemView) {
            super(itemView);

            code = itemView.findViewById(R.id.tFlightNo);
            departure = itemView.findViewById(R.id.tStartTime);
            from = itemView.findViewById(R.id.tFromID);
            fromExt = itemView.findViewById(R.id.tFrom);
            to = itemView.findViewById(R.id.tToID);
            toExt = itemView.findViewById(R.id.tTo);
            gate = itemView.findViewById(R.id.tDoorNo);
            queue = itemView.findViewById(R.id.tQueueNo);
            seat = itemView.findViewById(R.id.tSeatNo);

            qrLay = itemView.findViewById(R.id.ticketQRView);
            qr = itemView.findViewById(R.id.tqr);
        }
    }
}
