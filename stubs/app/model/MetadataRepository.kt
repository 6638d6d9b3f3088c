// Stand-in for emoji2's MetadataRepo under the name WalletHistoryCallback uses: the same class, by alias.
package app.model

typealias MetadataRepository = androidx.emoji2.text.MetadataRepo
