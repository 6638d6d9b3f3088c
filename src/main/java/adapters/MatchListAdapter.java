/*
 * Lists wallet statements as text. Each wallet_row view is wrapped in an anonymous ViewHolder and
 * filled with a two-line summary of one DataWalletHistory.Data.Statement.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.caldezo.market.R;
import com.caldezo.market.responseclass.DataWalletHistory;

/**
 * The wallet statement: each row shows the points, what they were for, the date and the balance
 * after.
 */
public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<DataWalletHistory.Data.Statement> statements;

    public MatchListAdapter(Context context, List<DataWalletHistory.Data.Statement> statements) {
        this.context = context;
        this.statements = statements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // wallet_row's root must be a TextView, because binding casts itemView to one; the empty
        // anonymous class exists because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.wallet_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Line one holds the points and remark; line two holds the date, then "Balance: " and the
        // balance, e.g. "50  Deposit" above "date  Balance: 450".
        DataWalletHistory.Data.Statement statement = statements.get(position);
        ((TextView) holder.itemView).setText(statement.getPoints() + "  " + statement.getRemark() + "\n"
                + statement.getDate() + "  Balance: " + statement.getBalance());
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }
}
