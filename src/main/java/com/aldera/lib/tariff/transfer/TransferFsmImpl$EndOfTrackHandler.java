/*
 * Handles the end-of-track input for the transfer FSM by pricing the trip from the first to the
 * last recorded geolocation in the final table. If a price is found, it rebuilds the explanation
 * so that it ends with a TRANSFER_FINAL item and marks the state SUCCEEDED. Otherwise the whole
 * track becomes the failed state.
 */
package com.aldera.lib.tariff.transfer;

import com.aldera.lib.tariff.EndOfTrackInput;
import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.ItemType;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.TransferFsmState;
import com.aldera.lib.tariff.TransferReaderState;
import com.aldera.lib.tariff.builtin.ExplanationOfTransferItem;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.PartialFunction;
import com.aldera.lib.tariff.functional.Tuple;
import com.aldera.lib.tariff.functional.TupleLL;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final
    class TransferFsmImpl$EndOfTrackHandler extends PartialFunction<Tuple<TransferFsmState, TrackInput>, TransferFsmState> {
        final TransferFsmImpl fsm;

        TransferFsmImpl$EndOfTrackHandler(TransferFsmImpl fsm) {
            this.fsm = fsm;
        }

        @Override
        protected
        final TransferFsmState apply0(Tuple<TransferFsmState, TrackInput> tuple) {
            TransferFsmStateImpl state = (TransferFsmStateImpl) tuple.one;

            // Terminal states pass through unchanged, so a repeated end-of-track input never
            // prices the trip again.
            if (state.isTerminal()) return state;

            // The key spans only the first and last geolocation and ignores any intermediate
            // points.
            TupleLL key = new TupleLL(state.firstGeolocationId, state.lastGeolocationId);
            Option<BigDecimal> result = fsm.getOrFallback(fsm.finalTable, key);

            if (result.isDefined()) {
                List<ExplanationItem> explanation = new ArrayList<>();

                //Если FSM успешно читал до конца, то нужно отбросить последнюю сумму за firstGeoloc -> lastGeoloc
                int newLength = state.explanation.size()
                                        - (state.readerState.equals(TransferReaderState.READ_FAILED) ? 0 : 1);

                // Example: three through items with READ_INPUT give newLength 2, so the third item
                // is left out before the final item is added; with READ_FAILED all three are kept.
                // On an empty explanation newLength can be -1, and then nothing is copied.
                int i = 0;
                for (ExplanationItem i2 : state.explanation) {
                    if (i >= newLength) break;
                    explanation.add(i2);
                    ++i;
                }

                explanation.add(new ExplanationOfTransferItem(state.firstGeolocationId,
                                                              state.lastGeolocationId,
                                                              result.get(),
                                                              ItemType.TRANSFER_FINAL));

                return TransferFsmStateImpl.create(state.firstGeolocationId,
                                                            state.lastGeolocationId,
                                                            TransferReaderState.SUCCEEDED,
                                                            explanation);
            } else {
                return TransferFsmStateImpl.failed();
            }
        }

        @Override
        public
        final boolean isDefined(Tuple<TransferFsmState, TrackInput> tuple) {
            // Selected only for EndOfTrackInput; every other input falls through to the next
            // handler in the chain.
            return tuple.two instanceof EndOfTrackInput;
        }
    }
