/*
 * Forces relations inactive by comparing their contact count, as seen after the message-sent
 * filter, with a stored threshold, and forwards the resulting changes to the IsolatesFilter. The
 * handlers for the message-sent and the property filter treat incoming changes the same way:
 * author and message changes are copied, and only the listed relations recompute their active
 * state. setMinAmountOfContacts instead stores new settings and re-evaluates every relation. Each
 * path holds the filter lock and releases it in a finally block.
 */
package backend.filtering;

import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.genericElements.Relation;

import java.util.Iterator;

/**
 * Filters relations by their amount of contacts.
 */
public class RelationMinContactsFilter extends Filter {

    private Relation[] relations;

    private IsolatesFilter next;

    /**
     * Threshold compared with each relation's count; its meaning flips with isWeakTie, as shown in
     * updateRelationState.
     */
    private int minAmountOfContacts = 0;
    private boolean isWeakTie;
    private boolean isPredefinedStrength;

    public RelationMinContactsFilter(Discourse discourse,IsolatesFilter next) {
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
        // Reached only when the lock is not obtained, and the method then returns null.
        Discourse.check(false);
        return null;
    }

    protected FilterResult authorPropertyFilterChanged(InternalFilterResult prevChanges) throws BackendException{
        // same handling as in authorMinMessagesSentFilterChanged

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
        Discourse.check(false);
        return null;

    }


    /**
     * Settings are stored before the loop because updateRelationState reads them from the fields;
     * every relation is recomputed even if nothing changed.
     */
    public FilterResult setMinAmountOfContacts(int minAmountOfContacts, boolean isWeakTie, boolean isPredefinedStrength) throws BackendException{

        if(getFilterLock(true,true)){
            try{
                InternalFilterResult myChanges = createEmptyInternalFilterResult(true,true,false);

                this.minAmountOfContacts = minAmountOfContacts;
                this.isWeakTie = isWeakTie;
                this.isPredefinedStrength = isPredefinedStrength;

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
     * Without a predefined strength the threshold counts as kept: strong ties keep counts >= min
     * and weak ties keep counts <= min. Example with min 3: a count of 2 is forced inactive in
     * strong mode (2 < 3) but kept in weak mode. A count of 5 is kept in strong mode and forced
     * inactive in weak mode (5 > 3), and a count of 3 is kept in both.
     */
    private void updateRelationState(Relation relation,InternalFilterResult res){
        // with a predefined strength the relation state is left unchanged
        if(!isPredefinedStrength){

            if(!isWeakTie){
                boolean forceInactive = (relation.getAmountOfContactsMinMessagesSentFilter() < minAmountOfContacts);
                relation.setForceInactiveMinContactsFilter(forceInactive,res);
            }else{
                boolean forceInactive = (relation.getAmountOfContactsMinMessagesSentFilter() > minAmountOfContacts);
                relation.setForceInactiveMinContactsFilter(forceInactive,res);
            }
        }
    }

    public int getMinAmountOfContacts(){
        return this.minAmountOfContacts;
    }

    public boolean isWeakTie(){
        return this.isWeakTie;
    }



}
