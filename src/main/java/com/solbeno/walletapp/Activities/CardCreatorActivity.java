/*
 * Builds a new card from the form fields, saves it to CardsDB and then leaves, through a paywall
 * screen for non-premium users. The colour grid and the number field's TextWatcher feed the colour
 * and card-system choice into a scratch CardModel, and the save step copies those into the stored
 * card. Two input filters insert separators as the user types, so the number reads "1234 5678 ..."
 * and the date reads "MM / YY". The length checks in addCardToDB depend on those inserted
 * characters.
 */
package com.solbeno.walletapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solbeno.walletapp.Adapters.ColorAdapter;
import com.solbeno.walletapp.Databases.CardsDB;
import com.solbeno.walletapp.Models.CardModel;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.Utils.Util;
import com.solbeno.walletapp.databinding.ActivityCardCreatorBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.UUID;

public class CardCreatorActivity extends AppCompatActivity {

    ActivityCardCreatorBinding binding;
    CardsDB cardsDB;
    CardModel cardModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate();

    }

    private void inflate() {
        binding = ActivityCardCreatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        cardModel = new CardModel();
        // The adapter must be built before init, and init then sets the default colour, so a card
        // saved without a tap on the grid keeps "#FF131313".
        getColorList();
        init();
    }

    private void getColorList(){
        ColorAdapter adapter = new ColorAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        binding.colorRecycler.setLayoutManager(layoutManager);
        binding.colorRecycler.setHasFixedSize(true);
        binding.colorRecycler.setAdapter(adapter);

        // Each tap overwrites the scratch model's colour, so the last colour picked is the one
        // saved.
        adapter.setOnColorSelectListener(color -> cardModel.setColor(color));
    }

    private void init(){
        cardsDB = new CardsDB(this);
        cardModel.setColor("#FF131313");
        binding.backBT.setOnClickListener(view -> finish());

        binding.number.addTextChangedListener(numberWatcher);
        binding.number.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(19),
                new CreditCardInputFilter()
        });
        binding.date.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(7),
                new DateInputFilter()
        });

        binding.addCBT.setOnClickListener(view -> addCardToDB());
        binding.backBT.setOnClickListener(view -> finish());
    }

    private void addCardToDB(){

        // These lengths count characters, so the number needs all 16 digits with spaces (15 and
        // 18 characters for system 37) and the date needs the full "MM / YY" form. The single &
        // evaluates every check, and any failure shows the snackbar instead.
        boolean success = ((binding.name.length()>0)&
                (binding.number.length()>=(cardModel.getSystem()==37 ? 18 : 19))&
                (binding.date.length()>=7)&
                (binding.cvv.length()>=2)&
                (binding.cardName.length()>0));
        if (success){
            cardsDB.addCard(new CardModel(UUID.randomUUID().toString(),
                    binding.name.getText().toString(),
                    binding.number.getText().toString(),
                    binding.cvv.getText().toString(),
                    binding.date.getText().toString(),
                    cardModel.getColor(),
                    binding.cardName.getText().toString(),
                    cardModel.getSystem()));
            // Reloads the cards on the running MainActivity instance after the insert, before this
            // screen finishes.
            MainActivity.GetInstance().loadCards();
            cardsDB.close();
            // Premium users just close this screen. Everyone else gets a paywall: a stored paywall
            // value of 0 picks MPaywallActivity and any other value picks QPaywallActivity, opened
            // with "showAD" set to false.
            if (!SharePrefs.getInstance(CardCreatorActivity.this).getBoolean("premium")){
                Intent intent = new Intent(CardCreatorActivity.this, QPaywallActivity.class);
                if (SharePrefs.getInstance(CardCreatorActivity.this).getPaywall() == 0){
                    intent = new Intent(CardCreatorActivity.this, MPaywallActivity.class);
                }else {
                    intent = new Intent(CardCreatorActivity.this, QPaywallActivity.class);
                }
                intent.putExtra("showAD", false);
                startActivity(intent);
                finish();
            }else {
                finish();
            }

        }else {
            Util.showSnack(binding.getRoot(), getString(R.string.fill_blank_areas),
                    ContextCompat.getColor(CardCreatorActivity.this, R.color.white),
                    ContextCompat.getColor(CardCreatorActivity.this, R.color.primary), Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Recomputes the card system from the leading digits on every edit. Clearing the field, or
     * typing something like "3" without a following "7", sets it back to 0.
     */
    private final TextWatcher numberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int systemId = 0;
            if (charSequence.toString().startsWith("4")){
                systemId = 4;
            } else if(charSequence.toString().startsWith("5")){
                systemId = 5;
            }
            else if(charSequence.toString().startsWith("6")){
                systemId = 6;
            }
            else if(charSequence.toString().startsWith("37")){
                systemId = 37;
            }
            cardModel.setSystem(systemId);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Works only when a single character is typed at index 2, just after the month. If "12" is
     * already entered, typing "3" produces "12 / 3", and one more digit gives the 7-character "12
     * / 34" that the length filter allows. Pasted text passes through unchanged.
     */
    public static class DateInputFilter implements InputFilter{
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            boolean shouldLock = (dest != null &
                    dest.toString().trim().length() > 24);

            if (shouldLock) {
                return null;
            }
            if (source.length() == 1 && dstart == 2 ){
                return " / "+source;
            }
            return null;
        }
    }

    /**
     * Puts a space before a single digit typed at index 4, 9 or 14. For example, if "1234" is
     * entered, typing "5" gives "1234 5". Sixteen digits plus three spaces make 19 characters,
     * which matches the LengthFilter and the save check. Pasted text passes through unchanged.
     */
    public static class CreditCardInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            boolean shouldLock = (dest != null &
                    dest.toString().trim().length() > 24);

            if (shouldLock) {
                return null;
            }
            if (source.length() == 1 && (dstart == 4||dstart == 9||dstart == 14) ){
                return " "+source;
            }
            return null;
        }
    }
}
