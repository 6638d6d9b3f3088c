// Stand-in for kotlinx DistinctFlowImpl's keySelector and areEquivalent pair: what makes two flow values the same.
package state;

public interface StateMapper {
    Object key(Object value);

    boolean areEquivalent(Object oldKey, Object newKey);
}
