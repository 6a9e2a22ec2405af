/*
 * Catch-all handler placed last in the FSM's handler chain. It accepts any input and returns the
 * state unchanged, so inputs that are neither track data nor end-of-track are ignored.
 */
package com.aldera.lib.tariff.transfer;

import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.TransferFsmState;
import com.aldera.lib.tariff.functional.PartialFunction;
import com.aldera.lib.tariff.functional.Tuple;

final
    class TransferFsmImpl$UnknownInputHandler extends PartialFunction<Tuple<TransferFsmState, TrackInput>, TransferFsmState> {

        /**
         * The handler holds no state, so one shared instance serves every FSM.
         */
        private static final TransferFsmImpl$UnknownInputHandler instance = new TransferFsmImpl$UnknownInputHandler();

        private TransferFsmImpl$UnknownInputHandler() {
        }

        static TransferFsmImpl$UnknownInputHandler getInstance() {
            return instance;
        }

        @Override
        protected
        final TransferFsmState apply0(Tuple<TransferFsmState, TrackInput> tuple) {
            return tuple.one;
        }

        @Override
        public
        final boolean isDefined(Tuple<TransferFsmState, TrackInput> tuple) {
            return true;
        }
    }
