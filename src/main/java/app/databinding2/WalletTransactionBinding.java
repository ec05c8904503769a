/*
 * Wraps one wallet transaction's details: inflate loads the layout, and the private constructor
 * finds the ten views under the ScrollView root. setWords writes the three row labels from the
 * transactions page of the words. The value texts, the amount and the icon are left to the caller.
 * getWords returns whatever was last passed to setWords, whether or not any labels were written.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of one wallet transaction (wallet_transaction_details): its type icon, number, amount,
 * order, date and end date; the labels come from the words' transactions page.
 */
public final class WalletTransactionBinding implements ViewBinding {
    public final ScrollView root;
    public final FrameLayout transactionIconBackground;
    public final ImageView typeIcon;
    public final ElmerioTextView transactionIdText;
    public final ElmerioTextView amountText;
    public final ElmerioTextView orderNumber;
    public final ElmerioTextView orderNumberValue;
    public final ElmerioTextView createdAt;
    public final ElmerioTextView createdAtValue;
    public final ElmerioTextView transactionEndDate;
    public final ElmerioTextView transactionEndDateValue;
    private LanguageWords words;

    /**
     * Private, so inflate is the only way to create one.
     */
    private WalletTransactionBinding(ScrollView root) {
        this.root = root;
        transactionIconBackground = root.findViewById(R.id.transactionIconBackground);
        typeIcon = root.findViewById(R.id.typeIcon);
        transactionIdText = root.findViewById(R.id.transactionIdText);
        amountText = root.findViewById(R.id.amountText);
        orderNumber = root.findViewById(R.id.orderNumber);
        orderNumberValue = root.findViewById(R.id.orderNumberValue);
        createdAt = root.findViewById(R.id.createdAt);
        createdAtValue = root.findViewById(R.id.createdAtValue);
        transactionEndDate = root.findViewById(R.id.transactionEndDate);
        transactionEndDateValue = root.findViewById(R.id.transactionEndDateValue);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public LanguageWords getWords() {
        return words;
    }

    /** Keeps the words and writes the labels from their transactions page. */
    public void setWords(LanguageWords words) {
        // Stored before the null check, so a null argument clears what getWords returns but leaves
        // the labels as they were.
        this.words = words;
        if (words == null) return;
        LanguageWords.ElmerioHashMap page = words.getPages().getTransactions();
        orderNumber.setText(page.get("order_number"));
        createdAt.setText(page.get("created_at"));
        // The end-date row takes its label from the page's expired_at entry.
        transactionEndDate.setText(page.get("expired_at"));
    }

    public static WalletTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a ScrollView, or this cast throws.
        return new WalletTransactionBinding((ScrollView) root);
    }
}
