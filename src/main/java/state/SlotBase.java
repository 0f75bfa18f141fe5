/*
 * Common slot type for the state holder's slot arrays, with no members.
 */
package state;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

abstract class SlotBase extends AbstractSharedFlowSlot {
   public SlotBase() {
      super();
   }
}
