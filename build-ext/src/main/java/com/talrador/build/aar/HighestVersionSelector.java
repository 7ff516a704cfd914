/*
 * Version selector for Aether's ConflictResolver that keeps the item with the highest version.
 */
package com.talrador.build.aar;

import org.eclipse.aether.util.graph.transformer.ConflictResolver;

/** Gradle's rule: the highest version wins; on a tie the nearer one. */
final class HighestVersionSelector extends ConflictResolver.VersionSelector {
    @Override
    public void selectVersion(ConflictResolver.ConflictContext context) {
        ConflictResolver.ConflictItem winner = null;
        for (ConflictResolver.ConflictItem item : context.getItems()) {
            if (winner == null) {
                winner = item;
                continue;
            }
            int c = item.getNode().getVersion().compareTo(winner.getNode().getVersion());
            // Example: 2.0 at depth 3 beats 1.5 at depth 1; between two 2.0 items, depth 1 beats
            // depth 2; on equal version and depth, the earlier item stays.
            if (c > 0 || (c == 0 && item.getDepth() < winner.getDepth())) {
                winner = item;
            }
        }
        context.setWinner(winner);
    }
}
