/*
 * Binds the activity_ticket_creator layout, whose root is a NestedScrollView, to typed references.
 * inflate builds the tree from the layout resource and passes it to bind. bind finds the required
 * child views by id in a fixed order, stops at the first missing one and reports that view's
 * resource name. The dtOverlay child is not stored as a raw view: bind hands it to
 * DestinationOverlayBinding.bind and keeps the nested binding, so that layout's children are
 * reached through that object. scrollParent is never looked up, because it is the root itself.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import org.osmdroid.views.MapView;

public final class ActivityTicketCreatorBinding implements ViewBinding {
  /**
   * The same object as scrollParent; both come from casting the single rootView passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addTBT;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShapeableImageView backBT;

  @NonNull
  public final EditText date;

  @NonNull
  public final LinearLayout dateLay;

  @NonNull
  public final LinearLayout departsLay;

  @NonNull
  public final EditText departure;

  @NonNull
  public final LinearLayout departureLay;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.dtOverlay.
   */
  @NonNull
  public final DestinationOverlayBinding dtOverlay;

  @NonNull
  public final EditText flightNo;

  @NonNull
  public final LinearLayout fromLay;

  @NonNull
  public final EditText fromTxt;

  @NonNull
  public final EditText gate;

  @NonNull
  public final LinearLayout gateLay;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final EditText queue;

  @NonNull
  public final LinearLayout queueLay;

  /**
   * Refers to the root rather than a descendant, so it can never cause a missing-view error.
   */
  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final EditText seat;

  @NonNull
  public final LinearLayout seatLay;

  @NonNull
  public final LinearLayout toLay;

  @NonNull
  public final EditText toTxt;

  /**
   * Private, so instances come only from bind after every lookup succeeded; rootView and
   * scrollParent receive the same object. Many parameters are EditText or LinearLayout, so the
   * argument order in bind is the only thing keeping each view on its own field.
   */
  private ActivityTicketCreatorBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addTBT, @NonNull LottieAnimationView animationView,
      @NonNull ShapeableImageView backBT, @NonNull EditText date, @NonNull LinearLayout dateLay,
      @NonNull LinearLayout departsLay, @NonNull EditText departure,
      @NonNull LinearLayout departureLay, @NonNull DestinationOverlayBinding dtOverlay,
      @NonNull EditText flightNo, @NonNull LinearLayout fromLay, @NonNull EditText fromTxt,
      @NonNull EditText gate, @NonNull LinearLayout gateLay, @NonNull MapView mapView,
      @NonNull EditText queue, @NonNull LinearLayout queueLay,
      @NonNull NestedScrollView scrollParent, @NonNull EditText seat, @NonNull LinearLayout seatLay,
      @NonNull LinearLayout toLay, @NonNull EditText toTxt) {
    this.rootView = rootView;
    this.addTBT = addTBT;
    this.animationView = animationView;
    this.backBT = backBT;
    this.date = date;
    this.dateLay = dateLay;
    this.departsLay = departsLay;
    this.departure = departure;
    this.departureLay = departureLay;
    this.dtOverlay = dtOverlay;
    this.flightNo = flightNo;
    this.fromLay = fromLay;
    this.fromTxt = fromTxt;
    this.gate = gate;
    this.gateLay = gateLay;
    this.mapView = mapView;
    this.queue = queue;
    this.queueLay = queueLay;
    this.scrollParent = scrollParent;
    this.seat = seat;
    this.seatLay = seatLay;
    this.toLay = toLay;
    this.toTxt = toTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The NestedScrollView given to bind, identical to scrollParent.
    return rootView;
  }

  @NonNull
  public static ActivityTicketCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the flag below; the parent is passed only to
    // shape the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_ticket_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked top to bottom. For example, if dtOverlay and seat are both missing, id is
   * R.id.dtOverlay at the break, only that name appears in the message, and seat is never looked
   * up.
   */
  @NonNull
  public static ActivityTicketCreatorBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addTBT;
      MaterialButton addTBT = ViewBindings.findChildViewById(rootView, id);
      if (addTBT == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backBT;
      ShapeableImageView backBT = ViewBindings.findChildViewById(rootView, id);
      if (backBT == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLay;
      LinearLayout dateLay = ViewBindings.findChildViewById(rootView, id);
      if (dateLay == null) {
        break missingId;
      }

      id = R.id.departsLay;
      LinearLayout departsLay = ViewBindings.findChildViewById(rootView, id);
      if (departsLay == null) {
        break missingId;
      }

      id = R.id.departure;
      EditText departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departureLay;
      LinearLayout departureLay = ViewBindings.findChildViewById(rootView, id);
      if (departureLay == null) {
        break missingId;
      }

      id = R.id.dtOverlay;
      // Looked up as a plain View because it is wrapped in its own binding below rather than
      // stored directly.
      View dtOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dtOverlay == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any error it raises for the included
      // layout comes before flightNo and the later ids are checked.
      DestinationOverlayBinding binding_dtOverlay = DestinationOverlayBinding.bind(dtOverlay);

      id = R.id.flightNo;
      EditText flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.fromLay;
      LinearLayout fromLay = ViewBindings.findChildViewById(rootView, id);
      if (fromLay == null) {
        break missingId;
      }

      id = R.id.fromTxt;
      EditText fromTxt = ViewBindings.findChildViewById(rootView, id);
      if (fromTxt == null) {
        break missingId;
      }

      id = R.id.gate;
      EditText gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      id = R.id.gateLay;
      LinearLayout gateLay = ViewBindings.findChildViewById(rootView, id);
      if (gateLay == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.queue;
      EditText queue = ViewBindings.findChildViewById(rootView, id);
      if (queue == null) {
        break missingId;
      }

      id = R.id.queueLay;
      LinearLayout queueLay = ViewBindings.findChildViewById(rootView, id);
      if (queueLay == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup. A root of another type fails here with
      // ClassCastException before seat and the later ids are checked.
      NestedScrollView scrollParent = (NestedScrollView) rootView;

      id = R.id.seat;
      EditText seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.seatLay;
      LinearLayout seatLay = ViewBindings.findChildViewById(rootView, id);
      if (seatLay == null) {
        break missingId;
      }

      id = R.id.toLay;
      LinearLayout toLay = ViewBindings.findChildViewById(rootView, id);
      if (toLay == null) {
        break missingId;
      }

      id = R.id.toTxt;
      EditText toTxt = ViewBindings.findChildViewById(rootView, id);
      if (toTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here and passed alongside
      // scrollParent.
      return new ActivityTicketCreatorBinding((NestedScrollView) rootView, addTBT, animationView,
          backBT, date, dateLay, departsLay, departure, departureLay, binding_dtOverlay, flightNo,
          fromLay, fromTxt, gate, gateLay, mapView, queue, queueLay, scrollParent, seat, seatLay,
          toLay, toTxt);
    }
    // Converts the id left by the failed step into its package:type/name string; getResourceName
    // throws Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
