/*
 * Gives typed access to a CardView-rooted layout and eighteen of its descendants: nine TextViews,
 * six LinearLayouts, a RelativeLayout, an ImageView and a ShapeableImageView. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds every child by id in a
 * fixed order and constructs the binding only when none is missing. A binding is therefore either
 * complete or not created at all; a partial tree ends in a NullPointerException naming the first
 * absent id. Each inflate call yields a new tree and a new binding.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TicketItemBinding implements ViewBinding {
  /**
   * This holds the root exactly as bind cast it. getRoot returns it with its CardView type, so
   * callers can use CardView methods directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cBG;

  @NonNull
  public final LinearLayout dateHolder;

  @NonNull
  public final LinearLayout ownerHolder;

  @NonNull
  public final ImageView tAirlines;

  @NonNull
  public final TextView tDoorNo;

  @NonNull
  public final LinearLayout tDoorNoHolder;

  @NonNull
  public final TextView tFlightNo;

  @NonNull
  public final TextView tFrom;

  @NonNull
  public final TextView tFromID;

  @NonNull
  public final LinearLayout tInfoHolder;

  @NonNull
  public final TextView tQueueNo;

  @NonNull
  public final TextView tSeatNo;

  @NonNull
  public final TextView tStartTime;

  @NonNull
  public final TextView tTo;

  @NonNull
  public final LinearLayout tToFromHolder;

  @NonNull
  public final TextView tToID;

  @NonNull
  public final LinearLayout ticketQRView;

  @NonNull
  public final ShapeableImageView tqr;

  /**
   * This constructor is private and only bind reaches it, once all eighteen lookups have returned
   * non-null views. Every public field is set once here and never reassigned.
   */
  private TicketItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout cBG,
      @NonNull LinearLayout dateHolder, @NonNull LinearLayout ownerHolder,
      @NonNull ImageView tAirlines, @NonNull TextView tDoorNo, @NonNull LinearLayout tDoorNoHolder,
      @NonNull TextView tFlightNo, @NonNull TextView tFrom, @NonNull TextView tFromID,
      @NonNull LinearLayout tInfoHolder, @NonNull TextView tQueueNo, @NonNull TextView tSeatNo,
      @NonNull TextView tStartTime, @NonNull TextView tTo, @NonNull LinearLayout tToFromHolder,
      @NonNull TextView tToID, @NonNull LinearLayout ticketQRView,
      @NonNull ShapeableImageView tqr) {
    this.rootView = rootView;
    this.cBG = cBG;
    this.dateHolder = dateHolder;
    this.ownerHolder = ownerHolder;
    this.tAirlines = tAirlines;
    this.tDoorNo = tDoorNo;
    this.tDoorNoHolder = tDoorNoHolder;
    this.tFlightNo = tFlightNo;
    this.tFrom = tFrom;
    this.tFromID = tFromID;
    this.tInfoHolder = tInfoHolder;
    this.tQueueNo = tQueueNo;
    this.tSeatNo = tSeatNo;
    this.tStartTime = tStartTime;
    this.tTo = tTo;
    this.tToFromHolder = tToFromHolder;
    this.tToID = tToID;
    this.ticketQRView = ticketQRView;
    this.tqr = tqr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false. The root is built without parent layout params and is
    // not attached, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and attaching is done by hand, so the flag alone decides
    // attachment. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException after the tree has been inflated.
    View root = inflater.inflate(R.layout.ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Eighteen lookups run in field order, each overwriting id before it searches. Reaching the
    // tqr lookup at the end means seventeen views were already found.
    missingId: {
      id = R.id.cBG;
      // cBG is checked first. If it is missing, every later lookup is skipped and cBG is the id
      // named in the error, whatever else is also absent.
      RelativeLayout cBG = ViewBindings.findChildViewById(rootView, id);
      if (cBG == null) {
        break missingId;
      }

      id = R.id.dateHolder;
      LinearLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.ownerHolder;
      LinearLayout ownerHolder = ViewBindings.findChildViewById(rootView, id);
      if (ownerHolder == null) {
        break missingId;
      }

      id = R.id.tAirlines;
      // tAirlines only needs some ImageView, so any ImageView subclass with this id passes,
      // including a ShapeableImageView. tqr, further down, requires ShapeableImageView
      // specifically.
      ImageView tAirlines = ViewBindings.findChildViewById(rootView, id);
      if (tAirlines == null) {
        break missingId;
      }

      id = R.id.tDoorNo;
      TextView tDoorNo = ViewBindings.findChildViewById(rootView, id);
      if (tDoorNo == null) {
        break missingId;
      }

      id = R.id.tDoorNoHolder;
      LinearLayout tDoorNoHolder = ViewBindings.findChildViewById(rootView, id);
      if (tDoorNoHolder == null) {
        break missingId;
      }

      id = R.id.tFlightNo;
      TextView tFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tFlightNo == null) {
        break missingId;
      }

      id = R.id.tFrom;
      TextView tFrom = ViewBindings.findChildViewById(rootView, id);
      if (tFrom == null) {
        break missingId;
      }

      id = R.id.tFromID;
      TextView tFromID = ViewBindings.findChildViewById(rootView, id);
      if (tFromID == null) {
        break missingId;
      }

      id = R.id.tInfoHolder;
      LinearLayout tInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (tInfoHolder == null) {
        break missingId;
      }

      id = R.id.tQueueNo;
      TextView tQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (tQueueNo == null) {
        break missingId;
      }

      id = R.id.tSeatNo;
      TextView tSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tSeatNo == null) {
        break missingId;
      }

      id = R.id.tStartTime;
      TextView tStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tStartTime == null) {
        break missingId;
      }

      id = R.id.tTo;
      TextView tTo = ViewBindings.findChildViewById(rootView, id);
      if (tTo == null) {
        break missingId;
      }

      id = R.id.tToFromHolder;
      LinearLayout tToFromHolder = ViewBindings.findChildViewById(rootView, id);
      if (tToFromHolder == null) {
        break missingId;
      }

      id = R.id.tToID;
      TextView tToID = ViewBindings.findChildViewById(rootView, id);
      if (tToID == null) {
        break missingId;
      }

      id = R.id.ticketQRView;
      LinearLayout ticketQRView = ViewBindings.findChildViewById(rootView, id);
      if (ticketQRView == null) {
        break missingId;
      }

      id = R.id.tqr;
      // The local's type makes this lookup accept only a ShapeableImageView or a subclass of it. A
      // plain ImageView with id tqr fails with ClassCastException on assignment rather than with
      // the missing-view error.
      ShapeableImageView tqr = ViewBindings.findChildViewById(rootView, id);
      if (tqr == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException even though all
      // eighteen children were found.
      return new TicketItemBinding((CardView) rootView, cBG, dateHolder, ownerHolder, tAirlines,
          tDoorNo, tDoorNoHolder, tFlightNo, tFrom, tFromID, tInfoHolder, tQueueNo, tSeatNo,
          tStartTime, tTo, tToFromHolder, tToID, ticketQRView, tqr);
    }
    // getResourceName gives the full package:type/entry form. A missing tqr, for example, is
    // reported as com.solbeno.walletapp:id/tqr.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception type is NullPointerException, a caller cannot tell this failure from
    // any other null dereference except by its message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
