/*
 * Marks relations forced inactive according to their reciprocity flag and passes each batch of
 * changes on to the IsolatesFilter. Changes arriving from the previous filter are copied over, and
 * only their relations are re-evaluated. A new setting re-evaluates every relation of the
 * discourse instead. Both paths run under the filter lock and release it in a finally block, so a
 * thrown BackendException does not leave it held.
 */
package backend.filtering;

import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.genericElements.Relation;

import java.util.Iterator;

/**
 * Filters relations depending on whether they are "reciprocal relations",
 * that means they are reflected by the other direction.
 */
public class ReciprocityFilter extends Filter {

    /**
     * Every relation of the discourse, taken once at construction; setReciprocityFilter walks the
     * whole array.
     */
    private Relation[] relations;

    private IsolatesFilter next;

    private boolean isActive;
    private boolean filterOutReciprocalRelations;

    public ReciprocityFilter(Discourse discourse,IsolatesFilter next) {
        super(discourse);
        this.relations = discourse.getRelationList();
        this.next = next;
    }

    /**
     * Is called when authorFilterState of any author is changed
     * @param prevChanges changes done by the previous filter
     * @return offical FilterResult
     * @throws BackendException
     */
    protected FilterResult authorMinMessagesSentFilterChanged(InternalFilterResult prevChanges) throws BackendException{
        if (getFilterLock(false,false)){
            try{
                InternalFilterResult myChanges = createEmptyInternalFilterResult(true,true,false);
                myChanges.copyAuthorsFrom(prevChanges);
                myChanges.copyMessagesFrom(prevChanges);

                //update isActive of all relations
                Iterator it = prevChanges.getRelationIterator();
                while (it.hasNext())
                    ((Relation) it.next()).updateIsActiveMinContactsFilter(myChanges);


                //send event to next filter
                return next.minContactsFilterChanged(myChanges);
            } finally {
                releaseFilterLock();
            }
        }
        // Reached only when the lock is not obtained, and the caller then gets null instead of a
        // FilterResult.
        Discourse.check(false);
        return null;
    }


    public FilterResult setReciprocityFilter(boolean filterOutReciprocalRelations ,boolean isActive) throws BackendException{

        if(getFilterLock(true,true)){
            try{
                InternalFilterResult myChanges = createEmptyInternalFilterResult(true,true,false);

                this.filterOutReciprocalRelations = filterOutReciprocalRelations;
                this.isActive = isActive;

                // Every relation is recomputed on each call, even when both settings are
                // unchanged, so a repeated call still reaches the next filter.
                for(int i=0;i<relations.length;i++)
                    updateRelationState(relations[i],myChanges);

                return next.minContactsFilterChanged(myChanges);
            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }

    /**
     * While active, filterOutReciprocalRelations chooses which side is hidden: true hides
     * reciprocal relations and false hides one-sided ones; when inactive, the flag is cleared on
     * all relations. Example: a reciprocal relation with isActive true and filterOut false gets
     * forceInactive = !true = false, so it stays visible.
     */
    private void updateRelationState(Relation relation,InternalFilterResult res){
        if(isActive){
            if(filterOutReciprocalRelations){
                boolean forceInactive = relation.getReciprocity();
                relation.setForceInactiveReciprocityFilter(forceInactive,res);
            }else{
                boolean forceInactive = !relation.getReciprocity();
                relation.setForceInactiveReciprocityFilter(forceInactive,res);
            }
        }else{
            boolean forceInactive = false;
            relation.setForceInactiveReciprocityFilter(forceInactive,res);
        }

    }

    public boolean isFilterOutReciprocalRelations(){
        return this.filterOutReciprocalRelations;
    }

    public boolean isActive(){
        return this.isActive;
    }



}
