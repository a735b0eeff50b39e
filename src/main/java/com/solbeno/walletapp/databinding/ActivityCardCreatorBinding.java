/*
 * Gives typed access to the views of the activity_card_creator layout, so callers need no
 * findViewById calls or casts. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent.
 * A binding that is returned therefore has every field set, and all fields are final and assigned
 * once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCardCreatorBinding implements ViewBinding {
   /**
    * Layout root; bind casts the view it receives to NestedScrollView, so a root of any other
    * class fails with ClassCastException.
    */
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final MaterialButton addCBT;

   @NonNull
   public final ShapeableImageView backBT;

   @NonNull
   public final LinearLayout cardNLay;

   @NonNull
   public final EditText cardName;

   /**
    * Stored only; no adapter or layout manager is attached to this RecyclerView here.
    */
   @NonNull
   public final RecyclerView colorRecycler;

   @NonNull
   public final EditText cvv;

   @NonNull
   public final LinearLayout cvvLay;

   @NonNull
   public final EditText date;

   @NonNull
   public final LinearLayout dateLay;

   @NonNull
   public final EditText name;

   @NonNull
   public final LinearLayout nameLay;

   @NonNull
   public final EditText number;

   @NonNull
   public final LinearLayout numberLay;

   /**
    * Private so that every instance comes from bind, which has already checked that none of these
    * views is null.
    */
   private ActivityCardCreatorBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton addCBT,
       @NonNull ShapeableImageView backBT, @NonNull LinearLayout cardNLay, @NonNull EditText cardName,
       @NonNull RecyclerView colorRecycler, @NonNull EditText cvv, @NonNull LinearLayout cvvLay,
       @NonNull EditText date, @NonNull LinearLayout dateLay, @NonNull EditText name,
       @NonNull LinearLayout nameLay, @NonNull EditText number, @NonNull LinearLayout numberLay) {
     this.rootView = rootView;
     this.addCBT = addCBT;
     this.backBT = backBT;
     this.cardNLay = cardNLay;
     this.cardName = cardName;
     this.colorRecycler = colorRecycler;
     this.cvv = cvv;
     this.cvvLay = cvvLay;
     this.date = date;
     this.dateLay = dateLay;
     this.name = name;
     this.nameLay = nameLay;
     this.number = number;
     this.numberLay = numberLay;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityCardCreatorBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates with no parent and no attach; layout params that depend on a parent are then not
     // built for the root.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCardCreatorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always passes false here so that inflate returns the inflated root rather than the parent;
     // attaching is done by hand below. Passing parent still lets LayoutInflater build layout
     // params from it.
     View root = inflater.inflate(R.layout.activity_card_creator, parent, false);
     if (attachToParent) {
       // Runs only when attachToParent is true; with a null parent this line throws
       // NullPointerException, so attaching needs a non-null parent.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityCardCreatorBinding bind(@NonNull View rootView) {
     // Declared outside the labeled block so that after a break it still holds the id of the
     // lookup that failed.
     int id;
     // Any failed lookup breaks out of this block to the error path below; the return inside is
     // reached only when all lookups succeed.
     missingId: {
       id = R.id.addCBT;
       // findChildViewById returns null when no view under rootView has this id. The generic
       // result is cast on assignment, so a view of another class with this id fails with
       // ClassCastException instead.
       MaterialButton addCBT = ViewBindings.findChildViewById(rootView, id);
       if (addCBT == null) {
         break missingId;
       }

       id = R.id.backBT;
       ShapeableImageView backBT = ViewBindings.findChildViewById(rootView, id);
       if (backBT == null) {
         break missingId;
       }

       id = R.id.cardNLay;
       LinearLayout cardNLay = ViewBindings.findChildViewById(rootView, id);
       if (cardNLay == null) {
         break missingId;
       }

       id = R.id.cardName;
       EditText cardName = ViewBindings.findChildViewById(rootView, id);
       if (cardName == null) {
         break missingId;
       }

       id = R.id.colorRecycler;
       RecyclerView colorRecycler = ViewBindings.findChildViewById(rootView, id);
       if (colorRecycler == null) {
         break missingId;
       }

       id = R.id.cvv;
       EditText cvv = ViewBindings.findChildViewById(rootView, id);
       if (cvv == null) {
         break missingId;
       }

       id = R.id.cvvLay;
       LinearLayout cvvLay = ViewBindings.findChildViewById(rootView, id);
       if (cvvLay == null) {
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

       id = R.id.name;
       EditText name = ViewBindings.findChildViewById(rootView, id);
       if (name == null) {
         break missingId;
       }

       id = R.id.nameLay;
       LinearLayout nameLay = ViewBindings.findChildViewById(rootView, id);
       if (nameLay == null) {
         break missingId;
       }

       id = R.id.number;
       EditText number = ViewBindings.findChildViewById(rootView, id);
       if (number == null) {
         break missingId;
       }

       id = R.id.numberLay;
       LinearLayout numberLay = ViewBindings.findChildViewById(rootView, id);
       if (numberLay == null) {
         break missingId;
       }

       // Reached only after all thirteen lookups returned non-null views.
       return new ActivityCardCreatorBinding((NestedScrollView) rootView, addCBT, backBT, cardNLay,
           cardName, colorRecycler, cvv, cvvLay, date, dateLay, name, nameLay, number, numberLay);
     }
     // Turns the numeric id of the first missing view, in lookup order, into its full resource
     // name; a missing cvv, for example, gives a name ending in id/cvv.
     String missingId = rootView.getResources().getResourceName(id);
     // Fails at bind time with the view name in the message, instead of leaving a null field to
     // fail later at some use.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
