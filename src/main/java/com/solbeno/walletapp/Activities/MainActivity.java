/*
 * Shows the home screen as two swipeable stacks, one of tickets and one of cards, each read from
 * its database and shown through a CardStackLayoutManager. When a stack has no items, an
 * empty-state view takes its place, and tapping that view opens the matching creator screen.
 * onCreate inflates the layout, asks for notification permission on Android 13+, then init wires
 * the buttons, opens a paywall screen for non-premium users and loads both stacks. onResume stops
 * the notify worker, and onStop starts it again when the user is neither premium nor opted out.
 * loadTickets and loadCards are public, and GetInstance exposes the last created activity, so
 * other code can reach them.
 */
package com.solbeno.walletapp.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.walletapp.Adapters.CardsAdapter;
import com.solbeno.walletapp.Adapters.TicketsAdapter;
import com.solbeno.walletapp.Databases.CardsDB;
import com.solbeno.walletapp.Databases.TicketsDB;
import com.solbeno.walletapp.Models.CardModel;
import com.solbeno.walletapp.Models.TicketModel;
import com.solbeno.walletapp.R;
import com.solbeno.walletapp.Utils.SharePrefs;
import com.solbeno.walletapp.Utils.Util;
import com.solbeno.walletapp.databinding.ActivityMainBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    CardsDB cardsDB;
    CardsAdapter cardsAdapter;
    SharePrefs sharePrefs;
    TicketsAdapter ticketsAdapter;
    TicketsDB ticketsDB;
    /**
     * Set in inflate to the most recently created activity and returned by GetInstance; it stays
     * null until the first onCreate runs.
     */
    private static MainActivity instance;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The callback ignores the result, so a refusal changes nothing
     * on this screen.
     */
    private final ActivityResultLauncher<String> resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate();
    }

    private void inflate() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Cleared again in onResume, so the window returns to this state each time the activity is
        // shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        instance=this;
        sharePrefs = SharePrefs.getInstance(this);

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions neither the check nor the request runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
               resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onStop: the worker is stopped while this screen is in front and may be
        // started again when it leaves.
        Util.stopNotifyWorker();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void init() {
        binding.acView.getRoot().setOnClickListener(v -> startActivity(new Intent(MainActivity.this, CardCreatorActivity.class)));
        binding.appBar.addBT.setOnClickListener(v -> getSelectionDialog());
        binding.atView.getRoot().setOnClickListener(v -> startActivity(new Intent(MainActivity.this, TicketCreatorActivity.class)));

        // For non-premium users a paywall opens over the home screen at once. getPaywall() of 0
        // selects MPaywallActivity and any other value selects QPaywallActivity, with showAD
        // false. The premium button is visible only in this case.
        if (!sharePrefs.getBoolean("premium")) {
            Intent premiumIntent = new Intent(this, QPaywallActivity.class);
            if (sharePrefs.getPaywall() == 0) {
                premiumIntent = new Intent(this, MPaywallActivity.class);
            } else {
                premiumIntent = new Intent(this, QPaywallActivity.class);
            }
            premiumIntent.putExtra("showAD", false);
            startActivity(premiumIntent);
            binding.appBar.getPremiumBT.setVisibility(View.VISIBLE);
        } else {
            binding.appBar.getPremiumBT.setVisibility(View.GONE);
        }

        // The same choice is made again at tap time, so the current getPaywall() value decides
        // which paywall opens.
        binding.appBar.getPremiumBT.setOnClickListener(view -> {
            Intent premiumIntent = new Intent(MainActivity.this, QPaywallActivity.class);

            if (sharePrefs.getPaywall() == 0) {
                premiumIntent = new Intent(MainActivity.this, MPaywallActivity.class);
            } else {
                premiumIntent = new Intent(MainActivity.this, QPaywallActivity.class);
            }

            premiumIntent.putExtra("showAD", false);
            startActivity(premiumIntent);
        });

        // Each call builds a new adapter and layout manager for its stack.
        loadTickets();
        loadCards();
    }

    private void getSelectionDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(MainActivity.this);
        dialog.setContentView(R.layout.selection_dialog);
        dialog.show();
        CardView cardBt = dialog.findViewById(R.id.cardBT);
        CardView ticketBt = dialog.findViewById(R.id.ticketBT);
        cardBt.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, CardCreatorActivity.class)));
        ticketBt.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, TicketCreatorActivity.class)));
    }

    /**
     * Each call opens TicketsDB, reads all tickets and replaces the stack's adapter and layout
     * manager, so calling it again rebuilds the whole stack. If readTickets returns null the stack
     * is left as it was, but the database is still closed.
     */
    public void loadTickets() {
        ticketsDB = new TicketsDB(MainActivity.this);
        ArrayList<TicketModel> ticketsArray = ticketsDB.readTickets();
        if (ticketsArray != null) {
            ticketsAdapter = new TicketsAdapter(MainActivity.this, ticketsArray);
            CardStackLayoutManager manager = getTicketStackLayoutManager();

            binding.ticketsStack.setLayoutManager(manager);
            binding.ticketsStack.setAdapter(ticketsAdapter);
            binding.tRewindBT.setOnClickListener(v -> binding.ticketsStack.rewind());

            // An empty list hides the stack and shows the add-ticket view (atView); for example, 0
            // tickets leaves only atView visible.
            if (ticketsAdapter.getItemCount() > 0) {
                binding.atView.getRoot().setVisibility(View.GONE);
                binding.ticketsStack.setVisibility(View.VISIBLE);
            } else {
                binding.atView.getRoot().setVisibility(View.VISIBLE);
                binding.ticketsStack.setVisibility(View.GONE);
            }

            // Only insertions are observed. With at least one item inserted, the stack is shown in
            // place of the empty-state view.
            ticketsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    if (itemCount > 0) {
                        binding.atView.getRoot().setVisibility(View.GONE);
                        binding.ticketsStack.setVisibility(View.VISIBLE);
                    } else {
                        binding.atView.getRoot().setVisibility(View.VISIBLE);
                        binding.ticketsStack.setVisibility(View.GONE);
                    }
                }
            });
        }
        ticketsDB.close();
    }

    /**
     * Builds a stack that swipes only vertically and stacks from the top. Three cards are visible,
     * each card behind scaled by 0.95, and a swipe counts once the card passes half of the
     * threshold distance (0.5).
     */
    private CardStackLayoutManager getTicketStackLayoutManager() {
        CardStackListener ticketListener = new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float v) {
            }

            @Override
            public void onCardSwiped(Direction direction) {
            }

            @Override
            public void onCardRewound() {
            }

            @Override
            public void onCardCanceled() {
            }

            @Override
            public void onCardAppeared(View view, int position) {
                // Position 0 on top means no card is swiped away, so there is nothing to rewind
                // and the button hides.
                if (position == 0) {
                    binding.tRewindBT.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCardDisappeared(View view, int position) {
                // Once any card leaves, rewind becomes available. When the last position leaves
                // (for example position 2 of 3 tickets), a rewind is posted 200 ms later so a card
                // comes back into view.
                binding.tRewindBT.setVisibility(View.VISIBLE);
                if (position == ticketsAdapter.getItemCount() - 1) {
                    new Handler().postDelayed(() -> binding.ticketsStack.rewind(), 200);
                }
            }
        };
        CardStackLayoutManager manager = new CardStackLayoutManager(this, ticketListener);
        manager.setScaleInterval(0.95f);
        manager.setDirections(Direction.VERTICAL);
        manager.setStackFrom(StackFrom.Top);
        manager.setTranslationInterval(15f);
        manager.setVisibleCount(3);
        manager.setCanScrollHorizontal(false);
        manager.setCanScrollVertical(true);
        // This later call sets the value that remains, 8.5f, in place of the 15f set above.
        manager.setTranslationInterval(8.5f);
        manager.setOverlayInterpolator(new LinearInterpolator());
        manager.setSwipeThreshold(0.5f);
        return manager;
    }

    /**
     * Mirrors loadTickets for cards: reads CardsDB, logs the list, rebuilds the adapter and layout
     * manager, toggles acView against the stack, and closes the database even when the list is
     * null.
     */
    public void loadCards() {
        cardsDB = new CardsDB(MainActivity.this);
        ArrayList<CardModel> cardsArray = cardsDB.readCards();
        Log.d("MainActivity", "loadCards: " + cardsArray);
        if (cardsArray != null) {
            cardsAdapter = new CardsAdapter(cardsArray, MainActivity.this);
            CardStackLayoutManager manager = getCardStackLayoutManager();
            binding.rewindBT.setOnClickListener(v -> binding.cardsStack.rewind());
            binding.cardsStack.setLayoutManager(manager);
            binding.cardsStack.setAdapter(cardsAdapter);

            if (cardsAdapter.getItemCount() > 0) {
                binding.acView.getRoot().setVisibility(View.GONE);
                binding.cardsStack.setVisibility(View.VISIBLE);
            } else {
                binding.acView.getRoot().setVisibility(View.VISIBLE);
                binding.cardsStack.setVisibility(View.GONE);
            }

            cardsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    if (itemCount > 0) {
                        binding.acView.getRoot().setVisibility(View.GONE);
                        binding.cardsStack.setVisibility(View.VISIBLE);
                    } else {
                        binding.acView.getRoot().setVisibility(View.VISIBLE);
                        binding.cardsStack.setVisibility(View.GONE);
                    }
                }
            });
        }
        cardsDB.close();
    }

    /**
     * Same stack settings as the ticket stack, with its own listener bound to rewindBT and
     * cardsStack.
     */
    private CardStackLayoutManager getCardStackLayoutManager() {
        CardStackListener listener = new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float v) {
            }

            @Override
            public void onCardSwiped(Direction direction) {
            }

            @Override
            public void onCardRewound() {
            }

            @Override
            public void onCardCanceled() {
            }

            @Override
            public void onCardAppeared(View view, int position) {
                if (position == 0) {
                    binding.rewindBT.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCardDisappeared(View view, int position) {
                binding.rewindBT.setVisibility(View.VISIBLE);
                // When the last card leaves (position equal to item count minus one), the stack is
                // rewound after 200 ms.
                if (position == cardsAdapter.getItemCount() - 1) {
                    new Handler().postDelayed(() -> binding.cardsStack.rewind(), 200);
                }
            }
        };
        CardStackLayoutManager manager = new CardStackLayoutManager(MainActivity.this, listener);
        manager.setScaleInterval(0.95f);
        manager.setDirections(Direction.VERTICAL);
        manager.setStackFrom(StackFrom.Top);
        manager.setTranslationInterval(15f);

        manager.setVisibleCount(3);
        manager.setCanScrollHorizontal(false);
        manager.setCanScrollVertical(true);
        manager.setTranslationInterval(8.5f);
        manager.setOverlayInterpolator(new LinearInterpolator());
        manager.setSwipeThreshold(0.5f);
        return manager;
    }

    @Override
    protected void onStop() {

        // Both flags are read, and the worker starts only when both are false: the user has not
        // bought premium and has not asked to stop the premium reminders.
        if (!sharePrefs.getBoolean("dontWarnForPremium") & !sharePrefs.getBoolean("premium")) {
            Util.startNotifyWorker();
        }

        super.onStop();

    }
    /**
     * Returns null until an activity has run inflate.
     */
    public static MainActivity GetInstance(){
        return instance;
    }
}
