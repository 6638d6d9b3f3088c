// Stand-in for constraintlayout's PriorityGoalRow as WalletHistoryCallback's kind 14 names it: only a constructor argument type.
package solver;

public final class Row {
}
