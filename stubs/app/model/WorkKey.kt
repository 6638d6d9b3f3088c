// Stand-in for work-runtime's WorkGenerationalId under the name WalletHistoryCallback uses: the same class, by alias.
package app.model

typealias WorkKey = androidx.work.impl.model.WorkGenerationalId
