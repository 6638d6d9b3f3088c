// Stand-in for Glide's Options as WalletHistoryCallback's encoder and decoder roles name it: no options are read.
package load;

public final class LoadOptions {
}
